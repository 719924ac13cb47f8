/*
 * Declares whole-array get and set for DisplacementData records, without per-item access.
 */
package SeldaVo.gemds.simplexds;

public interface DisplaceDataInterface {
 DisplacementData[] getAllDisplacements();
 void setAllDisplacements(DisplacementData[] disp);
}
