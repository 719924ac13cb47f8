/*
 * Script builder that opens the script with a bash interpreter line framed by blank lines; its
 * flag table starts empty.
 */
package extensions.generic;

import java.util.Hashtable;

import org.dalsalio.awsins.ApplInstance;

public class createPBS extends createScript{

	Hashtable ht;

	public createPBS(ApplInstance applins, String userName){
		super(applins, userName);
	}

	public void createHeader(){
		scriptString+="\n";
		scriptString+="#! /bin/bash \n";
		scriptString+="\n";
	}

	public void createFlagTable(){
		ht = new Hashtable();
	}
}
