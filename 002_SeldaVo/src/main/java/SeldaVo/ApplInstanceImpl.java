package SeldaVo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.StringWriter;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.dalsalio.awsins.AccountOptions;
import org.dalsalio.awsins.ApplInstance;
import org.dalsalio.awsins.Email;
import org.dalsalio.awsins.ErrorPort;
import org.dalsalio.awsins.HostBindingInstance;
import org.dalsalio.awsins.HostInstance;
import org.dalsalio.awsins.InputPort;
import org.dalsalio.awsins.JobName;
import org.dalsalio.awsins.MemoryOption;
import org.dalsalio.awsins.NumberOfCPUs;
import org.dalsalio.awsins.OutputPort;
import org.dalsalio.awsins.QueueBindingInstance;
import org.dalsalio.awsins.QueueInstance;
import org.dalsalio.awsins.QueueOptions;
import org.dalsalio.awsins.Walltime;
import org.dalsalio.awsins.types.Mechanism;

/**
 * Holds one application instance tree in memory: applins owns hbi, hbi points at hostins, hostins
 * owns qbi, and qbi points at queueins. The create methods build this chain bottom-up, and
 * readApplIns rebuilds it from XML.
 */
public class ApplInstanceImpl implements ApplInstanceInterface
{
    //constant string for use with setting defaults
	private final String NULLSTRING = "NULL";

	//note that everything is kept in memory through the ApplInstance instance that is created.
	//to write a copy of the ApplInstance to a file, call writeApplIns.
	private ApplInstance applins;
	//hbi cannot be null, thus we always explicitely create something
	private HostBindingInstance hbi;

	//name is part of applinstance
	//hostname is part of host
	private HostInstance hostins;
	//QueueBindingInstance cannot be null, thus we always explicitely create something
	private QueueBindingInstance qbi;

	//name is part of queueinstance
	//queuename is part of queue

	//hostIP is part of host
	private QueueInstance queueins;

	static Logger logger = Logger.getLogger(ApplInstanceImpl.class);

	/**
	 * BasicConfigurator.configure() runs again for every new instance. Each call adds another
	 * console appender, so log lines repeat once per instance created.
	 */
	public ApplInstanceImpl()
	{
		//Log4j configurator.  BasicConfigurator sets up default logging configuration
		BasicConfigurator.configure();
	}

	/**
	 * Create an ApplInstance class ENTIRELY from existing XML.  No appending!
	 * The XML should be schema valid.  Note that writeApplIns is not directly tied to readApplIns, the only binding is applins.
	**/
	public void readApplIns(String xmlFileName)
	{
		// Only file, marshal and validation errors are caught here. A document without a host or
		// queue binding throws a NullPointerException from the casts below, and that exception
		// reaches the caller.
		try
		{
			logger.info("Creating instance " + xmlFileName);
			//get the instance object from an xml file
			FileReader fr = new FileReader(xmlFileName);

			//create the parent object
			applins = ApplInstance.unmarshal(fr);

			logger.info(applins.getApplicationName());//debugging

			// The cached fields are refreshed from the parsed tree so that later getters and
			// setters act on the loaded document. If the read fails, they keep the values from
			// before the call.
			hbi = applins.getHostBindingInstance();
			hostins = ((HostInstance)hbi.getHostDescIns());
			logger.info(hostins.getHostName());//debugging
			qbi = hostins.getQueueBindingInstance();
			queueins = ((QueueInstance)qbi.getQueueDescIns());
		}
		catch (FileNotFoundException ioe)
		{
			logger.error("File Not Found: " + ioe);
		}
		catch (MarshalException ceo)
		{
			logger.error("Castor Error: " + ceo);
		}
		catch (ValidationException veo)
		{
			logger.error("Validation Error: " + veo);
		}
	}





	/**DEFAULT CREATION AND WRITING FUNCTIONS
	 * Call these functions with input parameters to create the ApplInstance
	**/
	/**
	 * Create Queue Instance.
	**/
	public void createQueueInstance(String queuehandle, String memOption, String jobName, String numCPUs, String walltime, String emailbegin, String emailend, String emailabort)
	{
		// Every setter below writes into queueins, so queueins must be assigned first. Flags
		// default to "NULL", and a null value also becomes "NULL".
		queueins = new QueueInstance();
		setMemoryOption(NULLSTRING,memOption);//NULLSTRING is default "NULL" value
		setJobName(NULLSTRING,jobName);
		setNumberOfCPUs(NULLSTRING,numCPUs);
		setWalltime(NULLSTRING,walltime);
		// The three email flags are passed to setEmail but never used there. A null address leaves
		// that email element unset.
		setEmail(NULLSTRING,emailbegin,NULLSTRING,emailend,NULLSTRING,emailabort);
	}
	/**
	 * Create Host Instance
	**/
	public void createHostInstance(String hostName, String hostIP, String workdir, String queueType, String queuePath, String execPath)
	{
		logger.info("Hostname is " + hostName);
		hostins = new HostInstance();
		hostins.setHostName(hostName);
		hostins.setHostIP(hostIP);
		hostins.setWorkDir(workdir);
		hostins.setQueueType(queueType);
		hostins.setQsubPath(queuePath);
		hostins.setExecPath(execPath);

		// A QueueBindingInstance must not be null. If no queue exists yet, a queue with every
		// option set to "NULL" and no e-mail address is created and bound.
		qbi = new QueueBindingInstance();
		if(queueins == null)
		{
			//forced our default handling
			createQueueInstance(NULLSTRING,NULLSTRING,NULLSTRING,NULLSTRING,NULLSTRING,null,null,null);
		}
		// When queueins already exists, the new host binds that same object, so a queue created
		// earlier is kept.
		qbi.setQueueDescIns(queueins);
		hostins.setQueueBindingInstance(qbi);
	}


	/**
	 * Create Application Instance
	**/
	public void createApplicationInstance(String applName)
	{
		// This replaces any earlier applins, which drops ports set before the call. It reuses an
		// existing hostins, or creates a host with every field set to "NULL".
		applins = new ApplInstance();
		applins.setApplicationName(applName);
		hbi = new HostBindingInstance();
		if(hostins == null)
		{
			//forced our default handling
			createHostInstance(NULLSTRING,NULLSTRING,NULLSTRING,NULLSTRING,NULLSTRING,NULLSTRING);
		}
		hbi.setHostDescIns(hostins);
		applins.setHostBindingInstance(hbi);
	}


	/**
	 * Write the ApplInstance object to file specified by input.
	**/
	public void writeApplIns(String xmlFileName)
	{
		// validate() runs before any file is touched, so an invalid tree leaves no file behind.
		// Every error reaches the caller as a RuntimeException.
		try
		{
			applins.validate();
			File file = new File(xmlFileName);
			File parent = file.getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			try (FileWriter fw = new FileWriter(xmlFileName))
			{
				applins.marshal(fw);
			}
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}




	/**SET_GET FUNCTIONS

	   Set and get functions
	**/
	//Application Instance elements
	public String getApplicationName()
	{
		// A null applins throws a NullPointerException, which is turned into the string "null". A
		// null name is returned as-is.
		try
		{
			return applins.getApplicationName();
		}
		catch ( Exception ex )
		{
			logger.info("Application name was null");
			return "null";
		}
	}
	public void setApplicationName(String applname)
	{
		applins.setApplicationName(applname);
	}

	public void setApplicationInstance()
	{

	}

	//set input/output/error ports...
	public void setInputPort(String inputpath[], String inputHandle[], String inputDesc[], String inputMech[])
	{
		// All four arrays are read by the same index, so each must be at least as long as
		// inputpath. Mechanism.valueOf throws on an unknown name. The new array replaces every
		// existing input port.
		InputPort ipiarray[] = new InputPort[inputpath.length];
		for(int i = 0; i<inputpath.length; i++)
		{
			ipiarray[i] = new InputPort();
			ipiarray[i].setInputHandle(inputHandle[i]);
			ipiarray[i].setInputDescription(inputDesc[i]);
			ipiarray[i].setInputLocation(inputpath[i]);
			ipiarray[i].setInputMechanism(Mechanism.valueOf(inputMech[i]));
		}
			applins.setInputPort(ipiarray);
	}


	public void setOutputPort(String outputpath[], String outputHandle[], String outputDesc[], String outputMech[])
	{
		// Same rules as setInputPort: the arrays are paired by index, and all existing output
		// ports are replaced.
		OutputPort opiarray[] = new OutputPort[outputpath.length];
		for (int i = 0;i<outputpath.length;i++)
		{
			opiarray[i] = new OutputPort();
			opiarray[i].setOutputHandle(outputHandle[i]);
			opiarray[i].setOutputDescription(outputDesc[i]);
			opiarray[i].setOutputLocation(outputpath[i]);
			opiarray[i].setOutputMechanism(Mechanism.valueOf(outputMech[i]));
		}
			applins.setOutputPort(opiarray);
	}

	public void setErrorPort(String errorpath[],String errorHandle[],String errorDesc[],String errorMech[])
	{
		// Same rules as setInputPort: the arrays are paired by index, and all existing error ports
		// are replaced.
		ErrorPort epiarray[]=new ErrorPort[errorpath.length];
		for(int i=0;i<errorpath.length;i++)
		{
			epiarray[i]=new ErrorPort();
			epiarray[i].setErrorHandle(errorHandle[i]);
			epiarray[i].setErrorDescription(errorDesc[i]);
			epiarray[i].setErrorLocation(errorpath[i]);
			epiarray[i].setErrorMechanism(Mechanism.valueOf(errorMech[i]));
		}
			applins.setErrorPort(epiarray);
	}




	//Queue elements
	public void setMemoryOption(String memdirect, String memoption)
	{
		// This and the following queue setters need queueins to be non-null. Call
		// createQueueInstance, createHostInstance or readApplIns first.
		MemoryOption mopti = new MemoryOption();
		mopti.setDirectiveFlag(memdirect);
		if(memoption != null)
		{
			mopti.setDirectiveValue(memoption);
		}
		else
		{
			mopti.setDirectiveValue(NULLSTRING);
		}
		queueins.setMemoryOption(mopti);
	}

	public void setJobName(String jobdirect, String jobname)
	{
		JobName jnamei = new JobName();
		jnamei.setDirectiveFlag(jobdirect);
		if(jobname != null)
		{
			jnamei.setDirectiveValue(jobname);
		}
		else
		{
			jnamei.setDirectiveValue(NULLSTRING);
		}
		queueins.setJobName(jnamei);
	}

	public void setNumberOfCPUs(String nnodesdirect, String nnodes)
	{
		NumberOfCPUs ncpusi = new NumberOfCPUs();
		ncpusi.setDirectiveFlag(nnodesdirect);
		if(nnodes != null)
		{
			ncpusi.setDirectiveValue(nnodes);
		}
		else
		{
			ncpusi.setDirectiveValue(NULLSTRING);
		}
		queueins.setNumberOfCPUs(ncpusi);
	}

	public void setWalltime(String walldirect, String walltime)
	{
		Walltime wtimei = new Walltime();
		wtimei.setDirectiveFlag(walldirect);
		if(walltime != null)
		{
			wtimei.setDirectiveValue(walltime);
		}
		else
		{
			wtimei.setDirectiveValue(NULLSTRING);
		}
		queueins.setWalltime(wtimei);
	}
	public void setEmail(String jbedir,String jbe,String jeedir,String jee,String jaedir,String jae)
	{
		Email email = new Email();
		//default set as null value
		if(jbe != null)
		{
			email.setJobBeginEmail(jbe);
		}
		if(jee != null)
		{
			email.setJobEndEmail(jee);
		}
		if(jae != null)
		{
			email.setJobAbortEmail(jae);
		}
		queueins.setEmail(email);
	}

	//additional queue options...
	public void setQueueOptions(String queueoption)
	{
		// Unlike the other queue setters, a null option is stored as null and not replaced by
		// "NULL".
		QueueOptions qopti = new QueueOptions();
		//queue options will be set to null defaults
		qopti.setDirectiveFlag(NULLSTRING);
		qopti.setDirectiveValue(queueoption);
		queueins.setQueueOptions(qopti);
	}

	//note: we are overwriting the options, so it's best to get, setvalue in code, and set
	public void setAccountOptions(String accountoption)
	{
		AccountOptions aopti = new AccountOptions();
		//account options will be set to null defaults
		aopti.setDirectiveFlag(NULLSTRING);
		aopti.setDirectiveValue(accountoption);
		queueins.setAccountOptions(aopti);
	}

	/**
	 * Return entire string of ApplInsance XML
	**/
	public String getApplInsString()
	{
		// If marshalling fails, whatever was written before the failure is returned, which may be
		// an empty string.
		StringWriter sw = new StringWriter();
		try
		{
			applins.marshal(sw);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return sw.toString();
	}

	//begin UI functions
	//hostIns methods
	public String getQueueType()
	{
		// Unlike getHostName, a null hostins throws here instead of returning "null".
		String queuetype = hostins.getQueueType();
		if (queuetype != null)
		{
			return queuetype;
		}
		else
		{
			//return "null" as the default
			return "null";
		}
	}

	//pathlauncher methods
	public String getQsubPath()
	{
		try
		{
			return hostins.getQsubPath();
		}
		catch ( Exception ex )
		{
			logger.info("Qsub path was null");
			return "null";
		}
	}
	//applicationinstance methods
	public String getHostName()
	{
		try
		{
			return hostins.getHostName();
		}
		catch ( Exception ex )
		{
			logger.info("Application host was null");
			return "null";
		}
	}


	//input/output/error port methods
	public int getInputPortCount()
	{
		return applins.getInputPortCount();
	}

	/**
	 * index must lie in [0, getInputPortCount()). There is no range check, so an out-of-range
	 * index throws ArrayIndexOutOfBoundsException.
	 */
	public String getInputDescription(int index)
	{
		InputPort[] iparray = applins.getInputPort();
		return iparray[index].getInputDescription();
	}

	public String getInputLocation(int index)
	{
		InputPort[] iparray = applins.getInputPort();
		return iparray[index].getInputLocation();
	}

	public int getOutputPortCount()
	{
		return applins.getOutputPortCount();
	}

	public String getOutputDescription(int index)
	{
		OutputPort[] oparray = applins.getOutputPort();
		return oparray[index].getOutputDescription();
	}

	public String getOutputLocation(int index)
	{
		OutputPort[] oparray = applins.getOutputPort();
		return oparray[index].getOutputLocation();
	}

	public int getErrorPortCount()
	{
		return applins.getErrorPortCount();
	}

	public String getErrorDescription(int index)
	{
		ErrorPort[] eparray = applins.getErrorPort();
		return eparray[index].getErrorDescription();
	}

	public String getErrorLocation(int index)
	{
		ErrorPort[] eparray = applins.getErrorPort();
		return eparray[index].getErrorLocation();
	}

	//queueinstance methods
	public String getMemoryOption()
	{
		// These getters throw if the option was never set, for example after reading XML that
		// lacks the element.
		MemoryOption mopts = queueins.getMemoryOption();
		return mopts.getDirectiveValue();
	}

	public String getJobName()
	{
		JobName jname = queueins.getJobName();
		return jname.getDirectiveValue();
	}

	public String getNumberOfCPUs()
	{
		NumberOfCPUs ncpus = queueins.getNumberOfCPUs();
		return ncpus.getDirectiveValue();
	}

	public String getWalltime()
	{
		Walltime wtime = queueins.getWalltime();
		return wtime.getDirectiveValue();
	}

	/**
	 * Returns only whether an address is present, not the address itself.
	 */
	public boolean getJobBeginEmail()
	{
		boolean flag = false;
		Email email = queueins.getEmail();
		if(email.getJobBeginEmail() != null)
		{
			flag = true;
		}
		return flag;
	}

	public boolean getJobEndEmail()
	{
		boolean flag = false;
		Email email = queueins.getEmail();
		if(email.getJobEndEmail() != null)
		{
			flag = true;
		}
		return flag;
	}

	public boolean getJobAbortEmail()
	{
		boolean flag = false;
		Email email = queueins.getEmail();
		if(email.getJobAbortEmail() != null)
		{
			flag = true;
		}
		return flag;
	}



	/**
	 * Changes only the value of an existing AccountOptions. When none is set, the call does
	 * nothing; use setAccountOptions to create one.
	 */
	public void setAccount(String accountoption)
	{
		AccountOptions aopt = queueins.getAccountOptions();
		if(aopt != null)
		{
          aopt.setDirectiveValue(accountoption);
		}
	}
}
