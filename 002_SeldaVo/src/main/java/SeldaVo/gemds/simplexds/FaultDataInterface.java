/*
 * Declares FaultData access both per String key and as whole arrays.
 */
package SeldaVo.gemds.simplexds;

public interface FaultDataInterface {
 FaultData getFault(String key);
 FaultData[] getAllFaults();
 void setFault(FaultData fault, String key);
 void setAllFaults(FaultData[] fault);
}
