/*
 * Loads an application-description XML document with Castor into an ApplDesc tree, lets callers
 * read and edit its applications, their input, output and error ports, their hosts and each host's
 * first queue description, and writes the tree back as XML. Two access styles share the tree. In
 * the stateful one, setApplication and then setHostDesc store a current Application and HostDesc
 * in fields that the index-only port methods, getHostListNames and getQueueType read. In the
 * name-based one, each call takes an application name, and a host name where needed, and looks
 * them up again through selectAppl and selectHost. readApplDesc must succeed before any other
 * call, because every path starts from appldesc, and edits reach disk only through writeApplDesc.
 */
package SeldaVo;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.dalsalio.aws.AccountOptions;
import org.dalsalio.aws.ApplDesc;
import org.dalsalio.aws.Application;
import org.dalsalio.aws.Email;
import org.dalsalio.aws.ErrorPort;
import org.dalsalio.aws.HostBinding;
import org.dalsalio.aws.HostDesc;
import org.dalsalio.aws.InputPort;
import org.dalsalio.aws.JobName;
import org.dalsalio.aws.MemoryOptions;
import org.dalsalio.aws.NumberOfCPUs;
import org.dalsalio.aws.OptionTypeChoice;
import org.dalsalio.aws.OutputPort;
import org.dalsalio.aws.QueueBinding;
import org.dalsalio.aws.QueueDesc;
import org.dalsalio.aws.QueueOptions;
import org.dalsalio.aws.Walltime;
import org.dalsalio.aws.types.Mechanism;

public class ApplDescImpl2 implements ApplDescInterface
{
	/**
	 * Log4j logger shared by all instances; readApplDesc reports load failures through it and
	 * getHostListNames logs each host name at info level.
	 */
	static Logger logger = Logger.getLogger(ApplDescImpl2.class);
        /**
         * Root of the loaded document; it stays null until readApplDesc succeeds.
         */
        private ApplDesc appldesc;
        /**
         * Current application chosen by setApplication and read by getHostDescs and the index-only
         * port accessors, so those need setApplication first. Name-based methods declare a local
         * of the same name that shadows this field.
         */
        private Application appl;
        /**
         * Current host chosen by setHostDesc and read only by getQueueType.
         */
        private HostDesc hostdesc;
	private QueueDesc[] qd;

        /**
         * Parses the file into appldesc. Each of the three failures is logged and swallowed, so
         * the caller gets no signal; appldesc keeps its earlier value, which is null on a first
         * call, and later methods then throw NullPointerException.
         */
        public void readApplDesc(String xmlFileName)
        {
        	  try
        	  {
                	 FileReader fr = new FileReader(xmlFileName);
                 	 appldesc = ApplDesc.unmarshal(fr);
        	  }
		  catch (FileNotFoundException ioe )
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

	/**
	 * validate() runs before marshal, so an invalid document throws before the file is opened and
	 * the previous file is left as it was. Any failure reaches the caller as a RuntimeException.
	 * The FileWriter is closed before this returns.
	 */
	public void writeApplDesc(String xmlFileName)
	{
                try
                {
                        appldesc.validate();
                        try (FileWriter fw = new FileWriter(xmlFileName))
                        {
                                appldesc.marshal(fw);
                        }
                }
		  catch (Exception ioe)
		  {
			throw new RuntimeException(ioe);
		  }
	}

        /**
         * Linear, case-sensitive search by name in which the first match wins, so with duplicate
         * names the later entries are never chosen. If nothing matches, appl keeps its previous
         * value rather than being cleared.
         */
        public void setApplication(String appIdVal)
        {
                Application[] appls = appldesc.getApplication();

                for (int i=0; i<appls.length; i++)
                {
                        if (appls[i].getApplicationName().equals(appIdVal))
                        {
                                appl = appls[i];
                                break;
                        }
                }
        }

        /**
         * Same first-match search over the hosts of the current appl, so setApplication must have
         * chosen one; no match leaves hostdesc unchanged.
         */
        public void setHostDesc(String hostVal)
        {
                HostDesc[] hd = getHostDescs();

                for (int i=0; i<hd.length; i++)
                {
                        if (hd[i].getHostName().equals(hostVal))
                        {
                                hostdesc = hd[i];
                                break;
                        }
                }
        }

	/**
	 * The host is addressed by position rather than by name because the name is what changes. The
	 * index follows the order of getHostDescs2, and a value outside 0..length-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setHostName(String applName, String hostName, int index)
	{
		Application appl = selectAppl(applName);
		HostDesc[] hds = getHostDescs2(appl);
		hds[index].setHostName(hostName);
	}

        /**
         * Pattern shared by the host setters and getters: find the application, then the host by
         * name, then touch one field. An unknown application name makes selectAppl return null and
         * selectHost throw NullPointerException; an unknown host name makes selectHost return null
         * and the field access throw.
         */
        public void setHostIP(String applName, String hostName, String ipval)
        {
		Application appl = selectAppl(applName);
		HostDesc hd = selectHost(appl, hostName);
		hd.setHostIP(ipval);	
	}


	public void setHostWorkDir(String applName, String hostName, String workdir)
	{
		Application appl = selectAppl(applName);
		HostDesc hd = selectHost(appl, hostName);
		hd.setWorkDir(workdir);
	}

	public void setHostQueueType(String applName, String hostName, String qtype)
	{
                Application appl = selectAppl(applName);
                HostDesc hd = selectHost(appl, hostName);
		hd.setQueueType(qtype);
	}

        public void setHostExecPath(String applName, String hostName, String xpath)
	{
                Application appl = selectAppl(applName);
                HostDesc hd = selectHost(appl, hostName);
		hd.setExecPath(xpath);
	}

	public void setHostQueuePath(String applName, String hostName, String qpath)
	{
                Application appl = selectAppl(applName);
                HostDesc hd = selectHost(appl, hostName);
		hd.setQsubPath(qpath);
	}

	
	/**
	 * Names come out in document order, so with unique names entry i is the one getApplIndex
	 * reports as index i.
	 */
	public String[] getApplications()
	{
		Application[] appls = appldesc.getApplication();
 
                String[] applnames = new String[appls.length];

                for (int i=0; i<appls.length; i++)
                {
			applnames[i] = appls[i].getApplicationName();
		}	
		
		return applnames;
	}

        /**
         * The index-only accessors below work on the application chosen by setApplication. An
         * index must stay below the matching count: when getInputPortCount() returns 2, only 0 and
         * 1 are valid for getInputDescription(int).
         */
        public int getInputPortCount()
        {
                return appl.getInputPortCount();
        }

        public String getInputDescription(int index)
        {
               InputPort[] iparray = appl.getInputPort();
               return iparray[index].getInputDescription();
        }

        public int getOutputPortCount()
        {
                return appl.getOutputPortCount();
        }

        public String getOutputDescription(int index)
        {
               OutputPort[] oparray = appl.getOutputPort();
               return oparray[index].getOutputDescription();
        }

        public int getErrorPortCount()
        {
                return appl.getErrorPortCount();
        }

        public String getErrorDescription(int index)
        {
               ErrorPort[] eparray = appl.getErrorPort();
               return eparray[index].getErrorDescription();
        }

	/**
	 * Uses the same order as getHostDescs, so hostnames[i] is the host that setHostName changes
	 * for index i.
	 */
	public String[] getHostListNames()
	{
		HostDesc[] hd = getHostDescs();

		String[] hostnames = new String[hd.length];
		for (int i=0; i<hd.length; i++)
		{
			hostnames[i] = hd[i].getHostName();
			logger.info("Host name: " + hd[i].getHostName());
		}
		
		return hostnames;
	}

	/**
	 * Reads the host stored by setHostDesc; without an earlier successful setHostDesc the field is
	 * null and this throws NullPointerException.
	 */
	public String getQueueType()
	{
		return hostdesc.getQueueType();
	}


        /**
         * getHostDesc returns Object[], so each element is cast into a new HostDesc[] of the same
         * length. This version reads the appl field, while getHostDescs2 does the same for an
         * application passed in.
         */
        private HostDesc[] getHostDescs()
        {
                HostBinding hb = appl.getHostBinding();


                Object[] hostobjects = hb.getHostDesc();
                HostDesc[] hd = new HostDesc[hostobjects.length];
                for (int i=0; i<hostobjects.length; i++)
                {
                        hd[i] = (HostDesc) hostobjects[i];
                }

                return hd;
        }



	/**
	 * Name-based port accessors look the application up on every call instead of using the appl
	 * field, so they work without setApplication. An unknown name throws NullPointerException.
	 */
	public String getInputDescription(String applName, int index)
	{
                Application appl = selectAppl(applName);
                return appl.getInputPort()[index].getInputDescription();
        }

	public String getOutputDescription(String applName, int index)
	{
                Application appl = selectAppl(applName);
		return appl.getOutputPort()[index].getOutputDescription();
	}

        public String getErrorDescription(String applName, int index)
	{

              	Application appl = selectAppl(applName);
                return appl.getErrorPort()[index].getErrorDescription();
        }

	public void setInputDescription(String applName, int index, String desc)
	{
                Application appl = selectAppl(applName);
                appl.getInputPort()[index].setInputDescription(desc);
	}

        public void setOutputDescription(String applName, int index, String desc)
	{
		Application appl = selectAppl(applName);
		appl.getOutputPort()[index].setOutputDescription(desc);
        }

        public void setErrorDescription(String applName, int index, String desc)
	{
                Application appl = selectAppl(applName);
                appl.getErrorPort()[index].setErrorDescription(desc);
	}

        public String getInputHandle(String applName, int index)
	{
                Application appl = selectAppl(applName);
                return appl.getInputPort()[index].getInputHandle(); 
	}

        public String getOutputHandle(String applName, int index)
	{
		Application appl = selectAppl(applName);
		return appl.getOutputPort()[index].getOutputHandle(); 
	}

        public String getErrorHandle(String applName, int index)
	{
                Application appl = selectAppl(applName);
                return appl.getErrorPort()[index].getErrorHandle(); 
	}

        public void setInputHandle(String applName, int index, String desc)
	{
                Application appl = selectAppl(applName);
                appl.getInputPort()[index].setInputHandle(desc);
	}

        public void setOutputHandle(String applName, int index, String desc)
	{
                Application appl = selectAppl(applName);
		appl.getOutputPort()[index].setOutputHandle(desc);
        }

        public void setErrorHandle(String applName, int index, String desc)
        {
                Application appl = selectAppl(applName);
                appl.getErrorPort()[index].setErrorHandle(desc);
	}

	public String getHostIP(String applName, String hostName)
	{
		Application appl = selectAppl(applName);
		HostDesc hd = selectHost(appl, hostName);
		return hd.getHostIP();
	}

        public String getHostWorkDir(String applName, String hostName)
	{
		Application appl = selectAppl(applName);
		HostDesc hd = selectHost(appl, hostName);
		return hd.getWorkDir();
	}

        public String getHostQueueType(String applName, String hostName)
	{
                Application appl = selectAppl(applName);
                HostDesc hd = selectHost(appl, hostName);
		return hd.getQueueType();
	}


        public String getHostExecPath(String applName, String hostName)
	{
                Application appl = selectAppl(applName);
                HostDesc hd = selectHost(appl, hostName);
		return hd.getExecPath();
	}

        public String getHostQueuePath(String applName, String hostName)
        {
                Application appl = selectAppl(applName);
                HostDesc hd = selectHost(appl, hostName);
		return hd.getQsubPath();
	}

        /**
         * The port's Mechanism is turned into text with toString, so callers get a String rather
         * than the Castor type.
         */
        public String  getInputMech(String applName, int index)
	{
                Application appl = selectAppl(applName);
		InputPort[] ips = appl.getInputPort();

		return ips[index].getInputMechanism().toString();
	}

        public String getOutputMech(String applName, int index)
        {
 		Application appl = selectAppl(applName);
		OutputPort[] ips = appl.getOutputPort();

                return ips[index].getOutputMechanism().toString();
	}


	public String getErrorMech(String applName, int index)
	{
		Application appl = selectAppl(applName);
		ErrorPort[] ips = appl.getErrorPort();

		return ips[index].getErrorMechanism().toString();
	}

        /**
         * The style text is mapped through selectMech, so an unrecognised value stores CARGUMENT
         * instead of failing.
         */
        public void setInputMech(String applName, int index, String style)
	{
		Application appl = selectAppl(applName);
		InputPort[] ips = appl.getInputPort();
		Mechanism mech = selectMech(style);

		ips[index].setInputMechanism(selectMech(style));
	}



        public void setOutputMech(String applName, int index, String style)
	{
		Application appl = selectAppl(applName);
		 OutputPort[] ips = appl.getOutputPort();
	         ips[index].setOutputMechanism(selectMech(style));
	}


        public void setErrorMech(String applName, int index, String style)
	{
                Application appl = selectAppl(applName);
                 ErrorPort[] ips = appl.getErrorPort();

                 ips[index].setErrorMechanism(selectMech(style));

	}

	/**
	 * Case-insensitive match. "standardio" or "StandardIO" gives STANDARDIO and "cargument" gives
	 * CARGUMENT; any other text, such as "pipe", prints a notice to standard error and falls back
	 * to CARGUMENT. A null style throws NullPointerException.
	 */
	private Mechanism selectMech(String style)
        {
                if (style.equalsIgnoreCase("CARGUMENT"))
                        return Mechanism.CARGUMENT;
                else if (style.equalsIgnoreCase("STANDARDIO"))
                        return Mechanism.STANDARDIO;
                else
                {
                        System.err.println("No such mechanism, using default");
                        return Mechanism.CARGUMENT;
                }
	}


	/**
	 * Each port kind uses three parallel arrays, and entry i of the handle, description and style
	 * arrays forms port i. The description and style arrays must be at least as long as the handle
	 * array, or ArrayIndexOutOfBoundsException ends the call before the application is added. A
	 * null handle array skips that port kind, and the name is not checked for duplicates.
	 */
	public void addApplication(String applName, String[] inputhandle, String[] inputdesc, String[] inputstyle, String[] outputhandle, String[] outputdesc, String[] outputstyle, String[] errorhandle, String[] errordesc, String[] errorstyle)
        {
		Application newapp = new Application();
                newapp.setApplicationName(applName);

		if (inputhandle != null)
		{
                	InputPort[] ips = new InputPort[inputhandle.length];
                	for (int i=0; i<inputhandle.length; i++)
                	{
                        	ips[i] = new InputPort();
                        	ips[i].setInputHandle(inputhandle[i]);
                        	ips[i].setInputDescription(inputdesc[i]);
                        	// Styles go through getMech, which maps them the same way as
                        	// selectMech but prints its own message.
                        	ips[i].setInputMechanism(getMech(inputstyle[i]));
                	}
                	newapp.setInputPort(ips);
		}

		if (outputhandle != null)
		{
                	OutputPort[] ops = new OutputPort[outputhandle.length];
                	for (int i=0; i<outputhandle.length; i++)
                	{
                        	ops[i] = new OutputPort();
                        	ops[i].setOutputHandle(outputhandle[i]);
                        	ops[i].setOutputDescription(outputdesc[i]);
                        	ops[i].setOutputMechanism(getMech(outputstyle[i]));
                	}
                	newapp.setOutputPort(ops);
		}

		if (errorhandle != null)
		{
                	ErrorPort[] eps = new ErrorPort[errorhandle.length];
                	for (int i=0; i<errorhandle.length; i++)
                	{
                        	eps[i] = new ErrorPort();
                        	eps[i].setErrorHandle(errorhandle[i]);
                        	eps[i].setErrorDescription(errordesc[i]);
                        	eps[i].setErrorMechanism(getMech(errorstyle[i]));
                	}
                	newapp.setErrorPort(eps);
		}

		// An empty HostBinding is attached because addApplHost and the host lookups use
		// getHostBinding's result directly and would throw NullPointerException without it.
		HostBinding hb = new HostBinding();
		newapp.setHostBinding(hb);
                // The application is appended only after all its ports are built.
                appldesc.addApplication(newapp);
	}

	/**
	 * Same mapping as selectMech: "StandardIO" gives STANDARDIO, and unknown text prints to
	 * standard error and returns CARGUMENT.
	 */
	private Mechanism getMech(String style)
	{
		if (style.equalsIgnoreCase("CARGUMENT"))
			return Mechanism.CARGUMENT;
		else if (style.equalsIgnoreCase("STANDARDIO"))
			return Mechanism.STANDARDIO;
		else
		{
			System.err.println("Incorrect mechanism, using Default C-Argument");
			return Mechanism.CARGUMENT;
		}
	}


	/**
	 * Builds a host from the given values and gives it a QueueBinding holding one default
	 * QueueDesc, the entry that selectQueueDesc later reads at position 0. Existing hosts are not
	 * checked for the same name, and with a duplicate selectHost keeps finding the earlier one.
	 */
	public void addApplHost(String applName, String hostName, String hostIP, String qType, String workDir, String execPath, String qPath)
 	{
		Application appl = selectAppl(applName);
		HostBinding hb = appl.getHostBinding();
		HostDesc newhost = new HostDesc();
		newhost.setHostName(hostName);
		newhost.setHostIP(hostIP);
		newhost.setQueueType(qType);
		newhost.setWorkDir(workDir);
		newhost.setExecPath(execPath);
		newhost.setQsubPath(qPath);

                QueueBinding qb = new QueueBinding();
                qb.addQueueDesc(createQueueDesc());
		newhost.setQueueBinding(qb);
		hb.addHostDesc(newhost);
	}


	/**
	 * The index comes from getApplIndex, so an unknown name passes -1 unchanged to the document's
	 * removeApplication.
	 */
	public void removeApplication(String applName)
	{
		int index = getApplIndex(applName);
		appldesc.removeApplication(index);
	}

	/**
	 * The host index comes from getHostDescIndex, so an unknown host name passes -1 unchanged to
	 * removeHostDesc.
	 */
	public void removeApplHost(String applName, String hostName)
	{
                Application appl = selectAppl(applName);
		HostBinding hb = appl.getHostBinding();
		int index = getHostDescIndex(appl, hostName);
		hb.removeHostDesc(index);
	}


        /**
         * Returns the first host whose name matches exactly, or null when none does.
         */
        private HostDesc selectHost(Application appl, String hostName)
        {
                HostDesc[] hds = getHostDescs2(appl);

                for (int i=0; i<hds.length; i++)
                {
                        if (hds[i].getHostName().equals(hostName))
			{		
				return hds[i];
			}
                }

		return null;
        }

        /**
         * Uses the same order and matching as selectHost but returns the position, or -1 when no
         * host matches.
         */
        private int getHostDescIndex(Application appl, String hostName)
        {
                HostDesc[] hds = getHostDescs2(appl);

                for (int i=0; i<hds.length; i++)
                {
                        if (hds[i].getHostName().equals(hostName))
			{		
				return i;
			}
                }

		return -1;
        }


        /**
         * Same cast-and-copy as getHostDescs, applied to the given application instead of the appl
         * field.
         */
        private HostDesc[] getHostDescs2(Application appl)
        {
                HostBinding hb = appl.getHostBinding();


                Object[] hostobjects = hb.getHostDesc();
                HostDesc[] hd = new HostDesc[hostobjects.length];
                for (int i=0; i<hostobjects.length; i++)
                {
                        hd[i] = (HostDesc) hostobjects[i];
                }

                return hd;
        }

        /**
         * Returns the first application with an exactly equal name, or null; callers use the
         * result without checking for null.
         */
        private Application selectAppl(String applName)
        {
		Application appl = null;
                Application[] appls = appldesc.getApplication();

                for (int i=0; i<appls.length; i++)
                {
                        if (appls[i].getApplicationName().equals(applName))
                        {
                                appl = appls[i];
                                break;
                        }
                }

		return appl;
        }


        /**
         * Position of the first matching application in document order, or -1 when none matches.
         */
        private int getApplIndex(String applName)
        {
                Application[] appls = appldesc.getApplication();

                for (int i=0; i<appls.length; i++)
                {
                        if (appls[i].getApplicationName().equals(applName))
                        {
                                return i;
                        }
                }

                return -1;
        }

	/**
	 * Each option element gets the directive flag "test" and the same OptionTypeChoice instance,
	 * whose unspecified value is also "test", while the Email element starts empty.
	 * setQueueDirectives later replaces the flags for job name, memory, CPU count and walltime,
	 * but the account and queue options keep "test".
	 */
	private QueueDesc createQueueDesc()
	{
		QueueDesc newq = new QueueDesc();		

                OptionTypeChoice otc = new OptionTypeChoice();
                otc.setUnspecifiedValue("test");
		AccountOptions acct = new AccountOptions();
		acct.setDirectiveFlag("test");
		acct.setOptionTypeChoice(otc);
		newq.setAccountOptions(acct);

                newq.setEmail(new Email());

		JobName jn = new JobName();
		jn.setDirectiveFlag("test");
		jn.setOptionTypeChoice(otc);
		newq.setJobName(jn); 

		MemoryOptions mem = new MemoryOptions();
		mem.setDirectiveFlag("test");
		mem.setOptionTypeChoice(otc);
		newq.setMemoryOptions(mem);

		NumberOfCPUs ncpu = new NumberOfCPUs();
		ncpu.setDirectiveFlag("test");
		ncpu.setOptionTypeChoice(otc);
		newq.setNumberOfCPUs(ncpu); 

		QueueOptions opt = new QueueOptions();
		opt.setDirectiveFlag("test");
		opt.setOptionTypeChoice(otc);
		newq.setQueueOptions(opt);
	  
		Walltime wall = new Walltime();
		wall.setDirectiveFlag("test");
		wall.setOptionTypeChoice(otc);
		newq.setWalltime(wall);

		return newq;
	}

	/**
	 * Edits the first QueueDesc of the named host: three email values and four directive flags.
	 * Each set call passes back the same object fetched just before it.
	 */
	public void setQueueDirectives(String applName,String hostName, String memdir, String jobnamedir, String ncpudir, String walltimedir, String jobbegindir, String jobenddir, String jobabortdir)
	{
                Application appl = selectAppl(applName); 
                HostDesc hd = selectHost(appl, hostName);
		QueueDesc qd = selectQueueDesc(hd);
		Email email = qd.getEmail();
		email.setJobBeginEmail(jobbegindir);
		email.setJobEndEmail(jobenddir);
		email.setJobAbortEmail(jobabortdir);

                JobName jn = qd.getJobName();
                jn.setDirectiveFlag(jobnamedir);
                qd.setJobName(jn);

                MemoryOptions mem = qd.getMemoryOptions();
                mem.setDirectiveFlag(memdir);
                qd.setMemoryOptions(mem);

                NumberOfCPUs ncpu = qd.getNumberOfCPUs();
                ncpu.setDirectiveFlag(ncpudir);
                qd.setNumberOfCPUs(ncpu);

		Walltime wall = qd.getWalltime();
		wall.setDirectiveFlag(walltimedir);
		qd.setWalltime(wall);

	}

	/**
	 * Only position 0 is used, matching addApplHost, which creates exactly one QueueDesc per host.
	 */
	private QueueDesc selectQueueDesc(HostDesc hd) 
	{
		QueueBinding qb = hd.getQueueBinding();
		return qb.getQueueDesc(0);
	}

	/**
	 * The directive getters read the first QueueDesc, so a host just added by addApplHost returns
	 * "test" until setQueueDirectives changes the flag.
	 */
	public String getMemoryDirective(String applName, String host)
	{
                Application appl = selectAppl(applName);
		HostDesc hd = selectHost(appl, host);
		QueueDesc qd = selectQueueDesc(hd);		


		return qd.getMemoryOptions().getDirectiveFlag();
	}

	public String getJobNameDirective(String applName, String host)
	{
                Application appl = selectAppl(applName);
		HostDesc hd = selectHost(appl, host);
		QueueDesc qd = selectQueueDesc(hd);		

		return qd.getJobName().getDirectiveFlag();
	}

	public String getNCPUDirective(String applName, String host)
	{
                Application appl = selectAppl(applName);
		HostDesc hd = selectHost(appl, host);
		QueueDesc qd = selectQueueDesc(hd);		

		return qd.getNumberOfCPUs().getDirectiveFlag();
	}

	public String getWalltimeDirective(String applName, String host)
	{
                Application appl = selectAppl(applName);
		HostDesc hd = selectHost(appl, host);
		QueueDesc qd = selectQueueDesc(hd);		

		return qd.getWalltime().getDirectiveFlag();
	}


	/**
	 * The job email getters return values from the Email element, which createQueueDesc leaves
	 * unset until setQueueDirectives fills them.
	 */
	public String getJobBeginDirective(String applName, String host)
	{
               Application appl = selectAppl(applName);
               HostDesc hd = selectHost(appl, host);
               QueueDesc qd = selectQueueDesc(hd);

               Email email = qd.getEmail();
               return email.getJobBeginEmail();
	}

	public String getJobEndDirective(String applName, String host)
	{
               Application appl = selectAppl(applName);
               HostDesc hd = selectHost(appl, host);
               QueueDesc qd = selectQueueDesc(hd);

               Email email = qd.getEmail();
               return email.getJobEndEmail();
	}

	public String getJobAbortDirective(String applName, String host)
	{
		Application appl = selectAppl(applName);
		HostDesc hd = selectHost(appl, host);
		QueueDesc qd = selectQueueDesc(hd);

		Email email = qd.getEmail();
		return email.getJobAbortEmail();
	}
}
