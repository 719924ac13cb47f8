/*
 * Job script generator for the csh case: the header is a csh interpreter line between blank lines,
 * and the flag table is only two blank lines.
 */
package garrolio;

public class createCSH extends createScript {

    public createCSH(String applinsxml, String userName) {
        super(applinsxml, userName);
    }

    public void createHeader(){
          scriptString += "\n";
          scriptString += "#! /bin/csh \n";
          scriptString += "\n";

        }

    public void createFlagTable() {
          scriptString += "\n";
          scriptString += "\n";

         }
}
