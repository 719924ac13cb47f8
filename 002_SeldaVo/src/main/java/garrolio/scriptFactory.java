package garrolio;

/** A class to generate specific job script children based on queue **/
public class scriptFactory {

      // A static method is defined hence it can be called without the instance of the class
         public static createScript makeChild(String queueType, String applinsxml, String userName) {
           createScript child = null;
           // Check for queueType and create new instance
           if (queueType.equalsIgnoreCase("PBS")) {
              child = new createPBS(applinsxml, userName);
           } else if (queueType.equalsIgnoreCase("CSH")) {
              child = new createCSH(applinsxml, userName);
           } else {
             System.out.println("Queue not supported.");
           }
           
           // return child instance
           return child;
         } 
}
