package SeldaVo.gemds.dislocds;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.dalsalio.gemcodes.CartView;
import org.dalsalio.gemcodes.Depth;
import org.dalsalio.gemcodes.DipAngle;
import org.dalsalio.gemcodes.DipSlip;
import org.dalsalio.gemcodes.DislocData;
import org.dalsalio.gemcodes.DislocDisplacement;
import org.dalsalio.gemcodes.DislocFault;
import org.dalsalio.gemcodes.DislocFaultParams;
import org.dalsalio.gemcodes.DislocObsv;
import org.dalsalio.gemcodes.Displacement3D;
import org.dalsalio.gemcodes.FaultDimension;
import org.dalsalio.gemcodes.FaultTypeChoice;
import org.dalsalio.gemcodes.GridSpec;
import org.dalsalio.gemcodes.Lame;
import org.dalsalio.gemcodes.Length;
import org.dalsalio.gemcodes.Location;
import org.dalsalio.gemcodes.Location2D;
import org.dalsalio.gemcodes.MapView;
import org.dalsalio.gemcodes.MaterialProps;
import org.dalsalio.gemcodes.PointSpec;
import org.dalsalio.gemcodes.PointSpecBag;
import org.dalsalio.gemcodes.Slip;
import org.dalsalio.gemcodes.StrikeSlip;
import org.dalsalio.gemcodes.TensileSlip;
import org.dalsalio.gemcodes.Width;
import org.dalsalio.gemcodes.XCoordinate;
import org.dalsalio.gemcodes.XSpan;
import org.dalsalio.gemcodes.YCoordinate;
import org.dalsalio.gemcodes.YSpan;

public class DislocDataImpl implements DislocDataInterface 
{
  private DislocData dislocdata;
  private int obsvStyle;

  public DislocDataImpl()
  {}

  /**
   * import user input data into the DislocData class and return it as an xml string
   */
  public String importInputData(String filename)
  {
    Vector vec = new Vector();

    // read data
    try{
      BufferedReader br = new BufferedReader(new FileReader(filename));
      String s;
      // read the data and filter out empty lines
      while((s = br.readLine()) != null)
      {
        StringTokenizer st = new StringTokenizer(s);
	if(st.countTokens()!=0) vec.addElement(s);
      }
      br.close();

    } catch(FileNotFoundException fnfe) {
      System.out.println("File Not Found: "+fnfe);
      throw new RuntimeException(fnfe);
    } catch(IOException ioe) {
      System.out.println("IOException: "+ioe);
      throw new RuntimeException(ioe);
    }

    // create empty DislocData
    dislocdata = new DislocData();

    // parse DislocFaultParams data
    DislocFaultParams dislocfp = new DislocFaultParams();

    // get the type of input for Obsv data (grid points =1)
    String tmp = (String)vec.elementAt(0);
    StringTokenizer st = new StringTokenizer(tmp);
    st.nextToken(); // skip the first value
    st.nextToken(); // skip the second value
    int genparam = intInputToken(st); // type of general parameter data

    // add a DislocObsv object to dislocfp
    tmp = (String)vec.elementAt(1);
    DislocObsv dobsv = new DislocObsv();
    DislocObsvIn(dobsv, genparam, tmp);
    dislocfp.addDislocObsv(dobsv);

    // add DislocFault to DislocFaultParams
    dislocfp.setDislocFault(getAllFaultsXml(0,vec));

    // add DislocFaultParams to DislocData
    dislocdata.setDislocFaultParams(dislocfp);

    return(writeData());
  }

  /**
   * export data from an xml file to a user input file
   */
  public void exportInputData(String xmlfile, String filename)
  {
    //read xml data
    readData(xmlfile);

    // write all data to the file
    try{

      // open the file
      FileWriter out = new FileWriter(filename);

      // get faultparams
      DislocFaultParams di = dislocdata.getDislocFaultParams();

      // write all fault data
      getAllFaultsOut(0, di, out);

      // close the file
      out.close();

    } catch(IOException ioe) {
      System.out.println("exportInputData::IOExecption: "+ioe);
      throw new RuntimeException(ioe);
    }
  }

  /**
   * unmarshal the Dislocdata xml format file by using the castor library and set the data to the Dislocdata class
   */
public void readData(String xmlFileName)
   {

      try {
	 FileReader fr = new FileReader(xmlFileName);
	 dislocdata = (DislocData) DislocData.unmarshal(fr);

      } catch(FileNotFoundException ioe) {
	 System.out.println("File Not Found: "+ioe);
	 throw new RuntimeException(ioe);
      } catch(MarshalException ceo) {
	 System.out.println("Castor Error: "+ceo);
	 throw new RuntimeException(ceo);
      } catch(ValidationException veo) {
	 System.out.println("Validation Error: "+veo);
	 throw new RuntimeException(veo);
      }

   }


  /**
   * marshall the Dislocdata data to xml format by using the castor library and return it as a string
   */
public String writeData()
   {
      StringWriter sw = new StringWriter();

      try {
	 dislocdata.marshal(sw);
      } catch(MarshalException ceo) {
	 System.out.println("Castor Error: "+ceo);
      } catch(ValidationException veo) {
	 System.out.println("Validation Error: "+veo);
      }
      return( sw.toString());
   }

  /**
   * marshall the Dislocdata data to an xml file by using the castor library
   */
public void writeData(String filename)
   {
      try(FileWriter fw = new FileWriter(filename)){
	 dislocdata.marshal(fw);
      } catch(MarshalException ceo1) {
	 System.out.println("Castor Error: "+ceo1);
	 throw new RuntimeException(ceo1);
      } catch(ValidationException veo1) {
	 System.out.println("Validation Error: "+veo1);
	 throw new RuntimeException(veo1);
      } catch(FileNotFoundException eee) {
	 System.out.println("File Not Found: "+eee);
	 throw new RuntimeException(eee);
      } catch(IOException eee1) {
	 System.out.println("IOException: "+eee1);
	 throw new RuntimeException(eee1);
      }

   }


  /**
   * import output data into Dislocdisplacement and DislocFaultParams classes and return it as an xml string
   */
  public String importOutputData(String filename)
  {
    Vector vec = new Vector();
    int i;
    dislocdata = new DislocData();
    DislocFaultParams dislocfp = new DislocFaultParams();

    // read data
    try{
      BufferedReader br = new BufferedReader(new FileReader(filename));
      String s;

      // read fault data first (up to the line starting with "x")
      while((s = br.readLine()) != null) 
      {
	StringTokenizer st = new StringTokenizer(s);
        if(st.countTokens()==0) continue;  // skip blank lines

        String tmp = st.nextToken();
	if(tmp.equals("x")) break; // when it sees Displacement data, it breaks while loop
	vec.addElement(s); // fill fault data into Vector
      }

      // get the size of x and y from Dislocinputs data
      String tmp = (String)vec.elementAt(0);
      StringTokenizer st = new StringTokenizer(tmp);
      int xsteps = intInputToken(st);
      int ysteps = intInputToken(st);

      // read displacement data
      DislocDisplacement[] dd = new DislocDisplacement[xsteps*ysteps];
      String input = br.readLine(); // the first grid point
      st = new StringTokenizer(input); 
      float x0 = floatInputToken(st);  // x position of the initial grid point
      float y0 = floatInputToken(st);  // y position of the initial grid point

      // first initial point data
      dd[0] = new DislocDisplacement();
      DisplacementIn(dd[0], input);

      // second grid point data
      input = br.readLine();
      st = new StringTokenizer(input); 
      float x1 = floatInputToken(st);  // x position of the second grid point
      dd[1] = new DislocDisplacement();
      DisplacementIn(dd[1], input);

      // read the rest of the first row
      for(i=0;i<(xsteps-2);i++)
      {
	input = br.readLine();
        dd[i+2] = new DislocDisplacement();
        DisplacementIn(dd[i+2], input);
      }
      // to know where the y increments
      input = br.readLine();
      st = new StringTokenizer(input);
      st.nextToken(); // skip x value
      float y1 = floatInputToken(st);  // y position of xsteps+1 grid point  
      dd[xsteps] = new DislocDisplacement();
      DisplacementIn(dd[xsteps], input);

      float xinc = Math.abs(x0-x1); // x increment
      float yinc = Math.abs(y0-y1); // y increment

      // the loop to read the rest
      for(i=xsteps+1;i<xsteps*ysteps;i++)
      {
	input = br.readLine();
        dd[i] = new DislocDisplacement();
        DisplacementIn(dd[i], input);
      }

      // build the grid observation data from the displacement grid
      String dobsv_in = x0+" "+xinc+" "+xsteps+" "+y0+" "+yinc+" "+ysteps;
      DislocObsv dobsv = new DislocObsv();
      DislocObsvIn(dobsv, 1, dobsv_in);
      dislocfp.addDislocObsv(dobsv);
      dislocdata.setDislocDisplacement(dd);
      br.close(); 


    } catch(FileNotFoundException fnfe) {
      System.out.println("File Not Found: "+fnfe);
      throw new RuntimeException(fnfe);
    } catch(IOException ioe) {
      System.out.println("IOException: "+ioe);
      throw new RuntimeException(ioe);
    }

    dislocfp.setDislocFault(getAllFaultsXml(1,vec));
    dislocdata.setDislocFaultParams(dislocfp);

    return(writeData());
  }

  /**
   * export data from an xml file to a user output file
   */
  public void exportOutputData(String xmlfile, String filename)
  {
    //read xml data
    readData(xmlfile);

    // write all data to the file
    try{

      // open the file
      FileWriter out = new FileWriter(filename);

      // get faultparams
      DislocFaultParams di = dislocdata.getDislocFaultParams();
      getAllFaultsOut(1, di, out);

      // write out the output data
      out.write("x\ty\tux\tuy\tuz\texx\texy\teyy\n");

      // get DislocDisplacement data
      DislocDisplacement[] dd = dislocdata.getDislocDisplacement();  // get data
      for(int i=0;i<dd.length;i++)
      {
	// write out Upper Location and Displacement params
	Location2D l2d = dd[i].getLocation2D();
	Displacement3D d3d = dd[i].getDisplacement3D();

	float l2dx = l2d.getXComp();
	float l2dy = l2d.getYComp();
	float ux = d3d.getXComp();
	float uy = d3d.getYComp();
	float uz = d3d.getZComp();
	float exx = d3d.getXError();
	float exy = d3d.getYError();
	float eyy = d3d.getZError();

	writeInputData(out,l2dx);
	writeInputData(out,l2dy);
	writeInputData(out,ux);
	writeInputData(out,uy);
	writeInputData(out,uz);
	writeInputData(out,exx);
	writeInputData(out,exy);
	writeInputData(out,eyy);
	out.write("\n");


      }
      // close the file
      out.close();

    } catch(IOException ioe) {
      System.out.println("exportInputData::IOExecption: "+ioe);
      throw new RuntimeException(ioe);
    }
  }

  /**
   * get FaultData from an Dislocfault xml format file
   */
  public FaultData[] getAllFaults()
  {
    DislocFaultParams di = dislocdata.getDislocFaultParams();

    DislocFault[] df = di.getDislocFault();  // get data
    FaultData[] faultobj = new FaultData[df.length];

    // each element of df and faultobj corresponds to a single fault
    for(int i=0;i<df.length;i++)
    {
      faultobj[i] = new FaultData();

      // get Fault data
      getFaultdata(df[i], faultobj[i]);
    }

    return(faultobj);
  }

  /**
   * get FaultData from an Dislocfault xml format file
   */
  public FaultData getFault(String faultName)
  {
    DislocFaultParams di = dislocdata.getDislocFaultParams();

    DislocFault[] df = di.getDislocFault();  // get data
    FaultData faultobj = null;

    // find the fault with the given name
    DislocFault matchFaultdata = null;
    for(int i=0;i<df.length;i++)
    {

      String tmp = df[i].getFaultName();
      if( tmp.equals(faultName) ) {
	matchFaultdata = df[i];
        faultobj = new FaultData();
	break;
      }
    }

    if( matchFaultdata==null ) {

      // system error
      System.out.println("Fault data for "+faultName+" is not available.");
      return(faultobj);

    } else {

      // get Fault data
      getFaultdata(matchFaultdata, faultobj);

    }

    return(faultobj);
  }

  /**
   * add a FaultData to the Dislocfault data
   */
  public void setFault(FaultData fault, String faultname)
  {
    DislocFaultParams di = dislocdata.getDislocFaultParams();

    DislocFault dfault = new DislocFault();
    dfault.setFaultName(faultname);
    di.addDislocFault(setFaultdata(dfault, fault));
  }

  /**
   * add FaultData to the Dislocfault data
   */
  public void setAllFaults(FaultData[] fault)
  {
    DislocFaultParams di = dislocdata.getDislocFaultParams();

    DislocFault[] dfault = new DislocFault[fault.length];

    // each element of fault and dfault corresponds to a single fault
    for(int i=0;i<fault.length;i++)
    {
      dfault[i] = new DislocFault();

      // make fault name
      Date currentDate = new Date();
      long time = currentDate.getTime();
      String timestring = new Long(time).toString();
      dfault[i].setFaultName("Fault_"+timestring+"_"+i);

      // set Fault data
      di.addDislocFault(setFaultdata(dfault[i],fault[i]));

    }
  }

  /**
   * replace the Dislocfault data with new FaultData
   */
  private void setAllNewFaults(FaultData[] fault)
  {
    DislocFaultParams di = new DislocFaultParams();

    DislocFault[] dfault = new DislocFault[fault.length];

    // each element of fault and dfault corresponds to a single fault
    for(int i=0;i<fault.length;i++)
    {
      dfault[i] = new DislocFault();

      // make fault name
      Date currentDate = new Date();
      long time = currentDate.getTime();
      String timestring = new Long(time).toString();
      dfault[i].setFaultName("Fault_"+timestring+"_"+i);

      // set Fault data
      di.addDislocFault(setFaultdata(dfault[i],fault[i]));

    }
    dislocdata.setDislocFaultParams(di);
  }

  /**
   * get a array of Displacementdata from an xml format file
   */
  public DisplacementData[] getAllDisplacements()
  {
    DislocDisplacement[] dd = dislocdata.getDislocDisplacement();  // get data
    DisplacementData[] dispdata = new DisplacementData[dd.length];

    for(int i=0;i<dd.length;i++)
    {
      // get DisplacementData data
      dispdata[i] = new DisplacementData();

      // get Upper Location and Displacement params
      Location2D l2d = dd[i].getLocation2D();
      Displacement3D d3d = dd[i].getDisplacement3D();

      float l2dx = l2d.getXComp();
      float l2dxe = l2d.getXError();
      float l2dy = l2d.getYComp();
      float l2dye = l2d.getYError();
      float ux = d3d.getXComp();
      float uy = d3d.getYComp();
      float uz = d3d.getZComp();
      float exx = d3d.getXError();
      float exy = d3d.getYError();
      float eyy = d3d.getZError();

      dispdata[i].setLocXcomp(l2dx);
      dispdata[i].setLocXerror(l2dxe);
      dispdata[i].setLocYcomp(l2dy);
      dispdata[i].setLocYerror(l2dye);
      dispdata[i].setDispXcomp(ux);
      dispdata[i].setDispXerror(exx);
      dispdata[i].setDispYcomp(uy);
      dispdata[i].setDispYerror(exy);
      dispdata[i].setDispZcomp(uz);
      dispdata[i].setDispZerror(eyy);

    }
    return(dispdata);
  }

  /**
   * set a array of Displacementdata to an xml format file
   */
  public void setAllDisplacements(DisplacementData[] disp)
  {
    DislocDisplacement[] dd = new DislocDisplacement[disp.length]; 
    for(int i=0;i<disp.length;i++)
    {
      // set DisplacementData data
      dd[i] = new DislocDisplacement();
      Displacement3D d3d = new Displacement3D();
      Location2D l2d = new Location2D();

      // set Upper Location and Displacement params
     l2d.setXComp(disp[i].getLocXcomp());
     l2d.setYComp(disp[i].getLocYcomp());
     l2d.setXError(disp[i].getLocXerror());
     l2d.setYError(disp[i].getLocYerror());
     dd[i].setLocation2D(l2d);

     d3d.setXComp(disp[i].getDispXcomp());
     d3d.setYComp(disp[i].getDispYcomp());
     d3d.setZComp(disp[i].getDispZcomp());
     d3d.setXError(disp[i].getDispXerror());
     d3d.setYError(disp[i].getDispYerror());
     d3d.setZError(disp[i].getDispZerror());
     dd[i].setDisplacement3D(d3d);

     dislocdata.addDislocDisplacement(dd[i]);
    }

  }

  /**
   * set Observation style
   */
  public void setObservationStyle(int obsvStyle)
  {
    this.obsvStyle = obsvStyle;
  }

  /**
   * get Observation style
   */
  public int getObservationStyle()
  {
    return(obsvStyle);
  }

  /**
   * set grid points
   */
  public void setGridObsvPoints(int index, GridObsvPoints gop)
  {
    DislocFaultParams di = dislocdata.getDislocFaultParams();

System.out.println("setGridObsvPoints::DFP= "+di);
    DislocObsv dobsv = new DislocObsv();
    GridSpec gs = new GridSpec();
    XSpan xp = new XSpan();
    xp.setStart(gop.getXstart());
    xp.setStepsize(gop.getXstepsize());
    xp.setNsteps(gop.getXnsteps());
    gs.setXSpan(xp);

    YSpan yp = new YSpan();
    yp.setStart(gop.getYstart());
    yp.setStepsize(gop.getYstepsize());
    yp.setNsteps(gop.getYnsteps());
    gs.setYSpan(yp);
    dobsv.setGridSpec(gs);
    di.addDislocObsv(index, dobsv);
  }

  /**
   * get grid points
   */
  public GridObsvPoints getGridObsvPoints(int index)
  {
    GridObsvPoints gop = new GridObsvPoints();
    DislocFaultParams di = dislocdata.getDislocFaultParams();
    DislocObsv[] dobsv = di.getDislocObsv();

    GridSpec gs = dobsv[index].getGridSpec();
    XSpan xs = gs.getXSpan();
    YSpan ys = gs.getYSpan();
    float x0 = xs.getStart();
    float xstep = xs.getStepsize();
    int xnum = xs.getNsteps();
    gop.setXstart(x0);
    gop.setXstepsize(xstep);
    gop.setXnsteps(xnum);

    float y0 = ys.getStart();
    float ystep = ys.getStepsize();
    int ynum = ys.getNsteps();
    gop.setYstart(y0);
    gop.setYstepsize(ystep);
    gop.setYnsteps(ynum);

    return(gop);
  }

  /**
   * set Free points
   */
  public void setFreeObsvPoints(int index, FreeObsvPoints[] fop)
  {
    DislocFaultParams di = dislocdata.getDislocFaultParams();

    DislocObsv dobsv = new DislocObsv();
    PointSpecBag psb = new PointSpecBag();
    PointSpec[] ps = new PointSpec[fop.length];
    for(int i=0;i<fop.length;i++)
    {
      ps[i] = new PointSpec();
      ps[i].setXcoord(fop[i].getXcoord());
      ps[i].setYcoord(fop[i].getYcoord());
    }
    psb.setPointSpec(ps);
    dobsv.setPointSpecBag(psb);

    di.addDislocObsv(index,dobsv);

  }

  /**
   * get Free points
   */
  public FreeObsvPoints[] getFreeObsvPoints(int index)
  {

    DislocFaultParams di = dislocdata.getDislocFaultParams();
    DislocObsv[] dobsv = di.getDislocObsv();

    PointSpecBag psb = dobsv[index].getPointSpecBag();
    PointSpec[] ps = psb.getPointSpec();
    FreeObsvPoints[] fop = new FreeObsvPoints[ps.length];
    for(int i=0;i<ps.length;i++)
    {
      fop[i] = new FreeObsvPoints();
      fop[i].setXYcoord(ps[i].getXcoord(),ps[i].getYcoord());
    }

    return(fop);
  }

  /**
   * set all Dislocation InputData 
   */
  public void setAllDislocInputData(FaultData[] fd, GridObsvPoints gop)
  {
    dislocdata = new DislocData();
    setAllNewFaults(fd);
    setGridObsvPoints(0, gop);
  }
  

  /**
   * Utility methods
   */

  private float floatInputToken(StringTokenizer st) {
    String inputval = st.nextToken(); // get a value
    Float f = new Float(inputval);
    return(f.floatValue());
  } 

  private int intInputToken(StringTokenizer st) {
    String inputval = st.nextToken(); // get a value
    Integer i = new Integer(inputval);
    return(i.intValue());
  } 

  private void writeInputData(FileWriter fw, float value) {
    try {
      String vtmp = String.valueOf(value);
      fw.write(vtmp);
      fw.write(" "); // add space
    } catch (IOException ioe) {
      System.out.println("writeInputData::IOException: "+ioe);
    }
  }

  private void writeInputData(FileWriter fw, int value) {
    try {
      String vtmp = String.valueOf(value);
      fw.write(vtmp);
      fw.write(" "); // add space
    } catch (IOException ioe) {
      System.out.println("writeInputData::IOException: "+ioe);
    }
  }


  private void DisplacementIn(DislocDisplacement dd, String input) {

    StringTokenizer st = new StringTokenizer(input);
    Displacement3D d3d = new Displacement3D();
    Location2D l2d = new Location2D();

    // location2D
    l2d.setXComp(floatInputToken(st));
    l2d.setYComp(floatInputToken(st));
    l2d.setXError((float)0.0); // default
    l2d.setYError((float)0.0); // default
    dd.setLocation2D(l2d);

    // displacement3D
    d3d.setXComp(floatInputToken(st));
    d3d.setYComp(floatInputToken(st));
    d3d.setZComp(floatInputToken(st));
    d3d.setXError(floatInputToken(st));
    d3d.setYError(floatInputToken(st));
    d3d.setZError(floatInputToken(st));
    dd.setDisplacement3D(d3d);
  }


  private void DislocObsvIn(DislocObsv dobsv, int genparam, String input) {

    StringTokenizer st = new StringTokenizer(input);
    if( genparam==1 ) {  // grid points input data

      GridSpec gs = new GridSpec();
      XSpan xp = new XSpan();

      xp.setStart(floatInputToken(st));
      xp.setStepsize(floatInputToken(st));
      xp.setNsteps(intInputToken(st));
      gs.setXSpan(xp);

      YSpan yp = new YSpan();
      yp.setStart(floatInputToken(st));
      yp.setStepsize(floatInputToken(st));
      yp.setNsteps(intInputToken(st));
      gs.setYSpan(yp);

      dobsv.setGridSpec(gs);

    }
  }

  private DislocFault[] getAllFaultsXml(int type, Vector vec)
  {
    int inputline = 0; // keep track of input line number
    int i;
    int numoffault=0;  // the number of faults
    String tmp = null;
    StringTokenizer st = null;
    float lat = (float)0.0; 
    float lon = (float)0.0; 

    // get the number of faults, lat, lon
    if( type==0 ) {
      // get lat and lon
      tmp = (String)vec.elementAt(0);
      st = new StringTokenizer(tmp);
      lat = floatInputToken(st);
      lon = floatInputToken(st);

      // remove two lines from VECTOR
      vec.removeElementAt(0);
      vec.removeElementAt(0);
      numoffault = vec.size()/2;

    } else if( type==1 ) {
      // get lat and lon
      tmp = (String)vec.elementAt(0);
      st = new StringTokenizer(tmp);
      st.nextToken(); // skip num of x
      st.nextToken(); // skip num of y
      lat = floatInputToken(st);
      lon = floatInputToken(st);

      // remove one line from VECTOR
      vec.removeElementAt(0);
      numoffault = vec.size()/2;
    }

    // get faultdata
    DislocFault[] fault = new DislocFault[numoffault];

    for(i=0;i<numoffault;i++)
    {
      //initialize
      fault[i] = new DislocFault();

      // make fault name
      Date currentDate = new Date();
      long time = currentDate.getTime();
      String timestring = new Long(time).toString();
      fault[i].setFaultName("Fault_"+timestring+"_"+i);

      // get mapview data
      MapView mv = new MapView();
      mv.setLatitude(lat);
      mv.setLongitude(lon);

      // then xcoordinate, ycoordinate, strike
      tmp = (String)vec.elementAt(inputline);
      System.out.println("Fault data #"+i+": "+tmp);
      st = new StringTokenizer(tmp);

      // setting cartview data
      CartView cv = new CartView();
      Location loc = new Location();
      XCoordinate xcoord = new XCoordinate();
      xcoord.setConstrained(true); // default
      xcoord.setError((float)0.0);
      xcoord.setValue(floatInputToken(st));
      loc.setXCoordinate(xcoord);

      YCoordinate ycoord = new YCoordinate();
      ycoord.setConstrained(true); // default
      ycoord.setError((float)0.0);
      ycoord.setValue(floatInputToken(st));
      loc.setYCoordinate(ycoord);

      // get strike angle
      mv.setStrikeAngle(floatInputToken(st));
      fault[i].setMapView(mv);
      inputline = inputline+1; // increase the line number

      // then depth, dip, lambda, mu, slips, length and width
      tmp = (String)vec.elementAt(inputline);
      st = new StringTokenizer(tmp);
      System.out.println("Fault data #"+i+": "+tmp);

      // get faulttype
      int faulttype = 1;
      if( type==0 ) faulttype = intInputToken(st); // planar fault dislocation

      if( faulttype==1 ) {

        // setting cartview data
        Depth depth = new Depth();
        depth.setConstrained(true); // default
        depth.setError((float)0.0);
        depth.setValue(floatInputToken(st));
        loc.setDepth(depth);
        cv.setLocation(loc);

        DipAngle da = new DipAngle();
        da.setConstrained(true); // default
        da.setError((float)0.0); // default
        da.setValue(floatInputToken(st));
        cv.setDipAngle(da);

        // get materialprops data
        MaterialProps mp = new MaterialProps();
        Lame lame = new Lame();
        lame.setLambda(floatInputToken(st));
        lame.setMu(floatInputToken(st));
        mp.setLame(lame);
        fault[i].setMaterialProps(mp);

        // get FaultTypeChoice
        FaultTypeChoice ftc = new FaultTypeChoice();
        Slip slip = new Slip();
        StrikeSlip ss = new StrikeSlip();
        ss.setConstrained(true); // default
        ss.setError((float)0.0); // default
        ss.setValue(floatInputToken(st));
        slip.setStrikeSlip(ss);
        DipSlip ds = new DipSlip();
        ds.setConstrained(true); // default
        ds.setError((float)0.0); // default
        ds.setValue(floatInputToken(st));
        slip.setDipSlip(ds);
        TensileSlip ts = new TensileSlip();
        ts.setConstrained(true); // default
        ts.setError((float)0.0); // default
        ts.setValue(floatInputToken(st));
        slip.setTensileSlip(ts);
        ftc.setSlip(slip);
        fault[i].setFaultTypeChoice(ftc);

        // get faultdimension
        FaultDimension fd = new FaultDimension();
        Length l = new Length();
        l.setConstrained(true); // default
        l.setError((float)0.0); // default
        l.setValue(floatInputToken(st));
        fd.setLength(l);

        Width w = new Width();
        w.setConstrained(true); // default
        w.setError((float)0.0); // default
        w.setValue(floatInputToken(st));
        fd.setWidth(w);

        cv.setFaultDimension(fd);
        fault[i].setCartView(cv);

      }
      inputline = inputline+1; // increase the line number
    }
    return(fault);

  }

  private void getAllFaultsOut(int type, DislocFaultParams di, FileWriter out)
  {
    try {
      DislocFault[] df = di.getDislocFault();  // get data
      // get mapview data
      MapView mv = df[0].getMapView();
      float lat = mv.getLatitude();
      float lon = mv.getLongitude();

      // get obsv pointspec data from Faultdata
      DislocObsv[] dislocobsv = di.getDislocObsv(); // get the size of x and y
      GridSpec gs = dislocobsv[0].getGridSpec();
      XSpan xs = gs.getXSpan();
      YSpan ys = gs.getYSpan();
      float x0 = xs.getStart();
      float xstep = xs.getStepsize();
      int xnum = xs.getNsteps();

      float y0 = ys.getStart();
      float ystep = ys.getStepsize();
      int ynum = ys.getNsteps();

      // define obsvpoints
      if( type==0 ) {

        // write obsv data to output data
        writeInputData(out,lat);
        writeInputData(out,lon);
        writeInputData(out,1); // grid points input type
        out.write("\n");
        writeInputData(out,x0);
        writeInputData(out,xstep);
        writeInputData(out,xnum);
        writeInputData(out,y0);
        writeInputData(out,ystep);
        writeInputData(out,ynum);
        out.write("\n");

      } else if( type==1 ) {

        // write obsv data to output data
        writeInputData(out,xnum);
        writeInputData(out,ynum);
        writeInputData(out,lat);
        writeInputData(out,lon);
        out.write("\n");
      }

      for(int i=0;i<df.length;i++)
      {
        // write xcoord and ycoord
        CartView cv = df[i].getCartView();

        // Upper Fault Edge
        Location loc = cv.getLocation();

        // x and y coordinates
        XCoordinate xcoord = loc.getXCoordinate();
        YCoordinate ycoord = loc.getYCoordinate();

        float xvalue = xcoord.getValue();
        float yvalue = ycoord.getValue();

        mv = df[i].getMapView();
        float strikeangle = mv.getStrikeAngle();

        // depth of the upper edge
        Depth depth = loc.getDepth();
        float depvalue = depth.getValue();

        // dips of upper edge
        DipAngle da = cv.getDipAngle();
        float davalue = da.getValue();

        MaterialProps mp = df[i].getMaterialProps();
        Lame lame = mp.getLame();
        float lambda = lame.getLambda();
        float mu = lame.getMu();

        FaultTypeChoice ftc = df[i].getFaultTypeChoice();
        Slip slip = ftc.getSlip();
        DipSlip dslip = slip.getDipSlip();
        StrikeSlip sslip = slip.getStrikeSlip();
        TensileSlip tslip = slip.getTensileSlip();
        float dslipval = dslip.getValue();
        float sslipval = sslip.getValue();
        float tslipval = tslip.getValue();

        FaultDimension fd = cv.getFaultDimension();
        Length l = fd.getLength();
        Width w = fd.getWidth();
        float lval = l.getValue();
        float wval = w.getValue();

        writeInputData(out,xvalue);
        writeInputData(out,yvalue);
        writeInputData(out,strikeangle);
        out.write("\n");
        if(type==0) writeInputData(out, 1); // planar type
        writeInputData(out,depvalue);
        writeInputData(out,davalue);
        writeInputData(out,lambda);
        writeInputData(out,mu);
        writeInputData(out,sslipval);
        writeInputData(out,dslipval);
        writeInputData(out,tslipval);
        writeInputData(out,lval);
        writeInputData(out,wval);
        out.write("\n");
      }

    } catch(IOException ioe) {
      System.out.println("getAllFaultsOut::IOExecption: "+ioe);
    }
  }


  private void getFaultdata(DislocFault df, FaultData faultobj)
  {
    // get mapview data
    MapView mv = df.getMapView();
    float lat = mv.getLatitude();
    float lon = mv.getLongitude();
    float strikeangle = mv.getStrikeAngle();

    // write xcoord and ycoord
    CartView cv = df.getCartView();

    // Upper Fault Edge
    Location loc = cv.getLocation();

    // x and y coordinates
    XCoordinate xcoord = loc.getXCoordinate();
    YCoordinate ycoord = loc.getYCoordinate();

    float xvalue = xcoord.getValue();
    float xerror = xcoord.getError();
    boolean xconstrained = xcoord.getConstrained();
    float yvalue = ycoord.getValue();
    float yerror = ycoord.getError();
    boolean yconstrained = ycoord.getConstrained();

    // depth of the upper edge
    Depth depth = loc.getDepth();
    float depvalue = depth.getValue();
    float deperror = depth.getError();
    boolean depconstrained = depth.getConstrained();

    // dips of upper edge
    DipAngle da = cv.getDipAngle();
    float davalue = da.getValue();
    float diperror = da.getError();
    boolean dipconstrained = da.getConstrained();

    // get length and width
    FaultDimension fd = cv.getFaultDimension();
    Length l = fd.getLength();
    Width w = fd.getWidth();
    float lval = l.getValue();
    float lerror = l.getError();
    boolean lconstrained = l.getConstrained();
    float wval = w.getValue();
    float werror = w.getError();
    boolean wconstrained = w.getConstrained();

    // get Mu and Lambda data
    MaterialProps mp = df.getMaterialProps();
    Lame lame = mp.getLame();
    float lambda = lame.getLambda();
    float mu = lame.getMu();

    // get slip or slip rate data
    FaultTypeChoice ftc = df.getFaultTypeChoice();
    Slip slip = ftc.getSlip();
    DipSlip dslip = slip.getDipSlip();
    StrikeSlip sslip = slip.getStrikeSlip();
    TensileSlip tslip = slip.getTensileSlip();
    float dslipval = dslip.getValue();
    float dsliperror = dslip.getError();
    boolean dslipconstrained = dslip.getConstrained();
    float sslipval = sslip.getValue();
    float ssliperror = sslip.getError();
    boolean sslipconstrained = sslip.getConstrained();
    float tslipval = tslip.getValue();
    float tsliperror = tslip.getError();
    boolean tslipconstrained = tslip.getConstrained();

    faultobj.setLatitude(lat);
    faultobj.setLongitude(lon);
    faultobj.setStrikeangle(strikeangle);

    faultobj.setXcoordvalue(xvalue);
    faultobj.setXcoorderror(xerror);
    faultobj.setXcoordconstrained(xconstrained);

    faultobj.setYcoordvalue(yvalue);
    faultobj.setYcoorderror(yerror);
    faultobj.setYcoordconstrained(yconstrained);

    faultobj.setDepthvalue(depvalue);
    faultobj.setDeptherror(deperror);
    faultobj.setDepthconstrained(depconstrained);

    faultobj.setDipvalue(davalue);
    faultobj.setDiperror(diperror);
    faultobj.setDipconstrained(dipconstrained);

    faultobj.setWidthvalue(wval);
    faultobj.setWidtherror(werror);
    faultobj.setWidthconstrained(wconstrained);

    faultobj.setLengthvalue(lval);
    faultobj.setLengtherror(lerror);
    faultobj.setLengthconstrained(lconstrained);

    faultobj.setMu(mu);
    faultobj.setLambda(lambda);

    faultobj.setStrikeSlipOrRatevalue(sslipval);
    faultobj.setStrikeSlipOrRateerror(ssliperror);
    faultobj.setStrikeSlipOrRateconstrained(sslipconstrained);

    faultobj.setDipSlipOrRatevalue(dslipval);
    faultobj.setDipSlipOrRateerror(dsliperror);
    faultobj.setDipSlipOrRateconstrained(dslipconstrained);

    faultobj.setTensileSlipOrRatevalue(tslipval);
    faultobj.setTensileSlipOrRateerror(tsliperror);
    faultobj.setTensileSlipOrRateconstrained(tslipconstrained);

  }


  private DislocFault setFaultdata( DislocFault dfault, FaultData fault )
  {
    // set mapview data
    MapView mv = new MapView();
    mv.setLatitude( fault.getLatitude() );
    mv.setLongitude( fault.getLongitude() );
    mv.setStrikeAngle( fault.getStrikeangle() );

    System.out.println("Strike: "+fault.getStrikeangle());
    dfault.setMapView(mv);

    // set xcoordinate and ycoordinate
    CartView cv = new CartView();

    // Upper Fault Edge
    Location loc = new Location();

    // x and y coordinates
    XCoordinate xcoord = new XCoordinate();
    YCoordinate ycoord = new YCoordinate();

    xcoord.setValue( fault.getXcoordvalue() );
System.out.println("Xcoord: "+fault.getXcoordvalue());
    xcoord.setError( fault.getXcoorderror() );
    xcoord.setConstrained( fault.isXcoordconstrained() );
    loc.setXCoordinate(xcoord);

    ycoord.setValue( fault.getYcoordvalue() );
    ycoord.setError( fault.getYcoorderror() );
    ycoord.setConstrained( fault.isYcoordconstrained() );
    loc.setYCoordinate(ycoord);

    // depth of the upper edge
    Depth depth = new Depth();
    depth.setValue( fault.getDepthvalue() );
    depth.setError( fault.getDeptherror() );
    depth.setConstrained( fault.isDepthconstrained() );
    loc.setDepth(depth);
    cv.setLocation(loc);

    // dips of upper edge
    DipAngle da = new DipAngle();
    da.setValue( fault.getDipvalue() );
    da.setError( fault.getDiperror() );
    da.setConstrained( fault.isDipconstrained() );
    cv.setDipAngle(da);

    // get length and width
    FaultDimension fd = new FaultDimension();
    Length l = new Length();
    Width w = new Width();

    l.setValue( fault.getLengthvalue() );
    l.setError( fault.getLengtherror() );
    l.setConstrained( fault.isLengthconstrained() );
    fd.setLength(l);

    w.setValue( fault.getWidthvalue() );
    w.setError( fault.getWidtherror() );
    w.setConstrained( fault.isWidthconstrained() );
    fd.setWidth(w);

    cv.setFaultDimension(fd);
    dfault.setCartView(cv);

    // get Mu and Lambda data
    MaterialProps mp = new MaterialProps();
    Lame lame = new Lame();
    lame.setLambda( fault.getLambda() );
    lame.setMu( fault.getMu() );
    mp.setLame(lame);
    dfault.setMaterialProps(mp);

    // get slip or slip rate data
    FaultTypeChoice ftc = new FaultTypeChoice();
    Slip slip = new Slip();
    DipSlip dslip = new DipSlip();
    StrikeSlip sslip = new StrikeSlip();
    TensileSlip tslip = new TensileSlip();
    // set values
    dslip.setValue( fault.getDipSlipOrRatevalue() );
    dslip.setError( fault.getDipSlipOrRateerror() );
    dslip.setConstrained( fault.isDipSlipOrRateconstrained() );
    slip.setDipSlip(dslip);

    sslip.setValue( fault.getStrikeSlipOrRatevalue() );
    sslip.setError( fault.getStrikeSlipOrRateerror() );
    sslip.setConstrained( fault.isStrikeSlipOrRateconstrained() );
    slip.setStrikeSlip(sslip);

    tslip.setValue( fault.getTensileSlipOrRatevalue() );
    tslip.setError( fault.getTensileSlipOrRateerror() );
    tslip.setConstrained( fault.isTensileSlipOrRateconstrained() );
    slip.setTensileSlip(tslip);

    ftc.setSlip(slip);
    dfault.setFaultTypeChoice(ftc);

    return( dfault );
  }

}
