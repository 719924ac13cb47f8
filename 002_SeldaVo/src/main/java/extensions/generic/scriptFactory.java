/*
 * Picks the script builder for a queue type, ignoring case: PBS or CSH. Any other type prints a
 * notice and returns null.
 */
package extensions.generic;

import org.dalsalio.awsins.ApplInstance;

public class scriptFactory {
	public static createScript makeChild(String queueType, ApplInstance applins, String name){
		createScript thisScript = null;

		if(queueType.equalsIgnoreCase("PBS")){
			thisScript= new createPBS(applins, name);
		}
		else if(queueType.equalsIgnoreCase("CSH")){
			thisScript= new createCSH(applins, name);
		}
		else{
			System.out.println("Queue not supported.");
		}

		return thisScript;
	}
}
