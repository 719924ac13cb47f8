/*
 * Script builder that opens the script with a csh interpreter line framed by blank lines; its flag
 * table starts empty.
 */
package extensions.generic;

import java.util.Hashtable;

import org.dalsalio.awsins.ApplInstance;

public class createCSH extends createScript{

	Hashtable ht;

	public createCSH(ApplInstance applins, String userName){
		super(applins, userName);
	}

	public void createHeader(){
		scriptString+="\n";
		scriptString+="#! /bin/csh \n";
		scriptString+="\n";
	}

	public void createFlagTable(){
		ht = new Hashtable();
	}

}
