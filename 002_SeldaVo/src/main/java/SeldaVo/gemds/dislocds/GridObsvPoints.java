/*
 * Describes a grid of observation points by start, step size and step count along X and along Y,
 * six fields with plain setters and getters. Nothing is validated or derived: a zero or negative
 * step count or step size is stored as given, and every field reads 0 until set.
 */
package SeldaVo.gemds.dislocds;

public class GridObsvPoints {

   private float xstart;
   private float xstepsize;
   private int xnsteps;
   private float ystart;
   private float ystepsize;
   private int ynsteps;

   public void setXstart( float xstartin) {
      xstart = xstartin;
   }

   public void setXstepsize( float xstepsizein) {
      xstepsize = xstepsizein;
   }

   public void setXnsteps(int xnstepsin) {
      xnsteps = xnstepsin;
   }

   public float getXstart( ) {
      return xstart;
   }

   public float getXstepsize( ) {
      return xstepsize;
   }

   public int getXnsteps( ) {
      return xnsteps;
   }

   public void setYstart( float ystartin) {
      ystart = ystartin;
   }

   public void setYstepsize( float ystepsizein) {
      ystepsize = ystepsizein;
   }

   public void setYnsteps(int ynstepsin ) {
      ynsteps = ynstepsin;
   }

   public float getYstart( ) {
      return ystart;
   }

   public float getYstepsize( ) {
      return ystepsize;
   }

   public int getYnsteps( ) {
      return ynsteps;
   }

}
