package SeldaVo;

import java.util.Hashtable;

/**
 * A factory class depending on the queuing system
 */

public class sFactory {

	/**
	 * Gets an object depending on the queue requested
	 * @param String queueType
	 * @return Object scriptjob
	 */
	public static cScript makeChild(String queueType, Hashtable hash) {

		cScript thisScript = null;

		if (queueType.equalsIgnoreCase("PBS")) {

			thisScript = new cPBS(hash);
		} else {
			System.out.println("Queue not supported.");
		}

		return thisScript;
	}

}
