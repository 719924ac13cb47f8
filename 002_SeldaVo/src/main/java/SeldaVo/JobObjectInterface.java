/*
 * Named string properties of one job, read by JMwsImp through column headings.
 */
package SeldaVo;

public interface JobObjectInterface {

    public String getProperty(String property);
    public String[] getAllProperties();
    public void setProperty(String property, String value);
}
