package extensions.generic;

import org.dalsalio.awsins.ApplInstance;

public class scriptFactory {
	public static createScript makeChild(String queueType, ApplInstance applins, String name){
		createScript thisScript = null;
		String userName = name;

		if(queueType.equalsIgnoreCase("PBS")){
			thisScript= new createPBS(applins, userName);
		}
		else if(queueType.equalsIgnoreCase("CSH")){
			thisScript= new createCSH(applins, userName);
		}
		else{
			System.out.println("Queue not supported.");
		}

		return thisScript;
	}
}
