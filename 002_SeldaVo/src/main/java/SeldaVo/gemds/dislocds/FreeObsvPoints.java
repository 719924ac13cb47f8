package SeldaVo.gemds.dislocds;

/**
 * One free observation point, given by its x and y coordinates.
 */
public class FreeObsvPoints {

   private float xcoord;
   private float ycoord;

   public void setXYcoord( float xcoordin, float ycoordin) {
      xcoord = xcoordin;
      ycoord = ycoordin;
   }

   public void setXcoord( float xcoordin) {
      xcoord = xcoordin;
   }

   public void setYcoord( float ycoordin) {
      ycoord = ycoordin;
   }

   public float getXcoord( ) {
      return xcoord;
   }

   public float getYcoord( ) {
      return ycoord;
   }

}
