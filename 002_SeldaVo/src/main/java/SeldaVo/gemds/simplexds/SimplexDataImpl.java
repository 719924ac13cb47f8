/*
 * Converts the text input and output files of a simplex fault-fitting code to and from a
 * Castor-bound SimplexData XML tree, and exposes that tree to callers as FaultData,
 * DisplacementData, FaultParameter and CodeParameter beans. Every method works on the single
 * simplexdata field. importInputData and importOutputData rebuild it from a text file and return
 * it as XML. exportInputData and exportOutputData first load it from XML with readData and then
 * write text. The accessors read or append to whatever tree is held, so an import, readData or
 * setAllSimplexInputData has to run before them.
 */
package SeldaVo.gemds.simplexds;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;
import org.dalsalio.gemcodes.AdjustDispParam;
import org.dalsalio.gemcodes.CartView;
import org.dalsalio.gemcodes.CodeFaultParam;
import org.dalsalio.gemcodes.simplex.CodeParams;
import org.dalsalio.gemcodes.Depth;
import org.dalsalio.gemcodes.DipAngle;
import org.dalsalio.gemcodes.DipSlip;
import org.dalsalio.gemcodes.Displacement3D;
import org.dalsalio.gemcodes.FaultDimension;
import org.dalsalio.gemcodes.FaultTypeChoice;
import org.dalsalio.gemcodes.InSAR;
import org.dalsalio.gemcodes.InitDispParam;
import org.dalsalio.gemcodes.Lame;
import org.dalsalio.gemcodes.Length;
import org.dalsalio.gemcodes.Location;
import org.dalsalio.gemcodes.Location2D;
import org.dalsalio.gemcodes.MapView;
import org.dalsalio.gemcodes.MaterialProps;
import org.dalsalio.gemcodes.simplex.SimplexData;
import org.dalsalio.gemcodes.simplex.SimplexDataTypeChoice;
import org.dalsalio.gemcodes.simplex.SimplexDisplacement;
import org.dalsalio.gemcodes.simplex.SimplexFault;
import org.dalsalio.gemcodes.simplex.SimplexFaultParams;
import org.dalsalio.gemcodes.Slip;
import org.dalsalio.gemcodes.StrikeSlip;
import org.dalsalio.gemcodes.TensileSlip;
import org.dalsalio.gemcodes.Width;
import org.dalsalio.gemcodes.XCoordinate;
import org.dalsalio.gemcodes.YCoordinate;

/**
 * Text parsing goes through the private getAllFaultsXml and setDispIn helpers, and text writing
 * goes through getAllFaultsOut and getDispOut, so each text format is defined by a reader and a
 * writer pair that must stay in step.
 */
public class SimplexDataImpl implements SimplexDataInterface
{
	/**
	 * The one tree shared by every method; it stays null until importInputData, importOutputData,
	 * readData or setAllSimplexInputData assigns it, and the getters and setters dereference it
	 * directly.
	 */
	private SimplexData simplexdata;

	/**
	 * Reads the input-file layout in a fixed order, skipping blank lines throughout: a fault
	 * count, nine lines per fault, a data-point count, a line with start temperature and maximum
	 * iterations, then observation lines keyed by their first token. The tree is rebuilt from
	 * scratch and returned as an XML string, for example a file with "1", nine fault lines, "3",
	 * "100.0 500" and three observation lines yields one fault and one three-component station.
	 */
	public String importInputData(String filename){
		Vector vec = new Vector();
		int numofdatapoints = 0;
		Vector obsv_type1 = new Vector();
		Vector obsv_type2 = new Vector();
		Vector obsv_type3 = new Vector();
		Vector obsv_type4 = new Vector();
		Vector obsv_type5 = new Vector();
		Vector obsv_type6 = new Vector();
		Vector obsv_type7 = new Vector();
		Vector obsv_type1m = new Vector();
		Vector obsv_type2m = new Vector();
		Vector obsv_type3m = new Vector();
		try{
			BufferedReader br = new BufferedReader(new FileReader(filename));
			String s;
			int numoffault = 0;
			// Counts down the nine lines of one fault; it is reset after each fault so the next
			// group again takes exactly nine non-blank lines.
			int datacount = 9;
			StringTokenizer st = null;
			// The first non-blank line's first token is the fault count; an empty file leaves it 0
			// and no fault lines are read.
			while ((s = br.readLine()) != null){
				st = new StringTokenizer(s);
				if (st.countTokens() ==0){
					continue;
				}
				else{
					numoffault = intInputToken(st);
					break;
				}
			}
			String input;
			// For two faults this collects eighteen non-blank lines into vec in file order; if the
			// file ends early the group is simply shorter and the following reads see end of file.
			for (int i=0; i<numoffault; i++){
				while ((input = br.readLine()) != null){
					st = new StringTokenizer(input);
					if (st.countTokens() ==0){
						continue;
					}
					vec.addElement(input);
					if (--datacount ==0){
						break;
					}
				}
				datacount=9;
			}
			// The data-point count is only compared with the number of observation lines actually
			// found, after parsing.
			while ((input = br.readLine()) != null){
				st = new StringTokenizer(input);
				if (st.countTokens() ==0){
					continue;
				}
				else{
					numofdatapoints = intInputToken(st);
					break;
				}
			}
			// The held tree is replaced only here, after the fault lines are read, so a missing
			// file or a read failure before this point leaves the previous tree unchanged.
			simplexdata = new SimplexData();
			SimplexDataTypeChoice sdtc = new SimplexDataTypeChoice();
			CodeParams cp = new CodeParams();
			// Start temperature must be the first token and maximum iterations the second on the
			// same line; further tokens on that line, such as the extra value written by
			// exportInputData, are ignored.
			while ((input = br.readLine()) != null){
				st = new StringTokenizer(input);
				if (st.countTokens() ==0){
					continue;
				}
				else{
					cp.setStartTemp(floatInputToken(st));
					cp.setMax_iter(intInputToken(st));
					break;
				}
			}
			sdtc.setCodeParams(cp);
			simplexdata.setSimplexDataTypeChoice(sdtc);
			// Mode 0 tells getAllFaultsXml that each fault line starts with a parameter number and
			// an active flag; the call removes the fault lines from vec as it consumes them.
			simplexdata.setSimplexFaultParams(getAllFaultsXml(0, vec));
			// Every remaining non-blank line is kept whole and sorted by its integer first token;
			// lines of types 2, 3, -2 and -3 carry the Y and Z components of the 1 or -1 stations
			// and are matched to them by position later.
			while ((input = br.readLine()) != null){
				st = new StringTokenizer(input);
				if (st.countTokens() ==0){
					continue;
				}
				else{
					int obsvnum = intInputToken(st);
					if (obsvnum == 1){
						obsv_type1.addElement(input);
					}
					else if (obsvnum == 2){
						obsv_type2.addElement(input);
					}
					else if (obsvnum == 3){
						obsv_type3.addElement(input);
					}
					else if (obsvnum == 4){
						obsv_type4.addElement(input);
					}
					else if (obsvnum == 5){
						obsv_type5.addElement(input);
					}
					else if (obsvnum == 6){
						obsv_type6.addElement(input);
					}
					else if (obsvnum == 7){
						obsv_type7.addElement(input);
					}
					else if (obsvnum == -1){
						obsv_type1m.addElement(input);
					}
					else if (obsvnum == -2){
						obsv_type2m.addElement(input);
					}
					else if (obsvnum == -3){
						obsv_type3m.addElement(input);
					}
					else {
						// Lines of any other type are reported and dropped; a first token that is
						// not an integer makes the Integer constructor throw
						// NumberFormatException, which the IOException handlers below do not
						// catch.
						System.out.println("This observation type " + obsvnum + " is NOT supported now");
					}
				}
			}
			br.close();
		}catch (FileNotFoundException fnfe){
			System.out.println("importInputData::File Not Found: " + fnfe);
			throw new RuntimeException(fnfe);
		}catch (IOException ioe){
			System.out.println("importInputData::IOException: " + ioe);
			throw new RuntimeException(ioe);
		}

		// Counts lines rather than stations, so two three-component stations (two lines each of
		// types 1, 2 and 3) plus one type-5 line give 7.
		int datapoints= obsv_type1.size() + obsv_type2.size() + obsv_type3.size() + obsv_type4.size()
				 + obsv_type5.size() + obsv_type6.size() + obsv_type7.size()
				 +obsv_type1m.size() + obsv_type2m.size() + obsv_type3m.size(); 
		// The outcome is only printed; a mismatch does not stop the import.
		if (numofdatapoints==datapoints){
			System.out.println("The same size......");
		}
		else{
			System.out.println("The different size......");
		}
		// The i-th type-2 and i-th type-3 lines are joined to the i-th type-1 line; type-2 or
		// type-3 lines without type-1 lines are never turned into records.
		if (obsv_type1.size() != 0){
			setDispIn(0, obsv_type1, obsv_type2, obsv_type3, null, null,null);
		}
		if (obsv_type1m.size() != 0){
			setDispIn(0, obsv_type1m, obsv_type2m, obsv_type3m, null, null, null);
		}
		// Single-component types need only their own lines, so the other five vectors are passed
		// as null and setDispIn never reads them for these types.
		if (obsv_type4.size() != 0){
			setDispIn(0, obsv_type4, null, null, null, null, null);
		}
		if (obsv_type5.size() != 0){
			setDispIn(0, obsv_type5, null, null, null, null, null);
		}
		if (obsv_type6.size() != 0){
			setDispIn(0, obsv_type6, null, null, null, null, null);
		}
		if (obsv_type7.size() != 0){
			setDispIn(0, obsv_type7, null, null, null, null, null);
		}
		// Marshalling problems are only printed by writeData, so the caller can get a partial or
		// empty string rather than an exception.
		return writeData();
	}

	/**
	 * Writes the text input layout that importInputData reads back: the fault block, the
	 * data-point count, the code-parameter line, then one line per observation component. The XML
	 * file replaces the held tree first, so the text always reflects that file.
	 */
	public void exportInputData(String xmlfile, String filename){
		readData(xmlfile);
		try{
			FileWriter out = new FileWriter(filename);
			SimplexFaultParams[] sfp = simplexdata.getSimplexFaultParams();
			//write faults data.....
			getAllFaultsOut(0, sfp, out);
			SimplexDisplacement[] sid = simplexdata.getSimplexDisplacement();
			// These counters size the data-point count; only types 1, -1 and 4 to 7 are counted,
			// matching the types written out below.
			int type123 =0; 
			int type123m =0; 
			int type4 =0; 
			int type5 =0; 
			int type6 =0; 
			int type7 =0; 
			for (int i=0; i<sid.length; i++){
				int observType = sid[i].getObservType();
				switch (observType){
				case 1:
					type123++;
					break;
				case 4:
					type4++;
					break;
				case 5:
					type5++;
					break;
				case 6:
					type6++;
					break;
				case 7:
					type7++;
					break;
				case -1:
					type123m++;
					break;
				default:
					break;
				}
			}
			// A 1 or -1 record expands into three text lines, so two type-1 records and one type-7
			// record give 2*3+1 = 7.
			int totalsize = type123*3+ type123m*3 + type4 + type5 + type6 + type7;
			//write total number of data points
			writeInputData(out,totalsize);
			// Ends the count line; writeInputData itself only appends a space after each value.
			out.write("\n");
			SimplexDataTypeChoice sdtc =  simplexdata.getSimplexDataTypeChoice();
			CodeParams cp = sdtc.getCodeParams();
			//write starting temperature
			writeInputData(out,cp.getStartTemp());
			//write max iterations
			writeInputData(out,cp.getMax_iter());
			// Ends the code-parameter line as "temperature iterations 10"; importInputData reads
			// only the first two tokens of that line.
			out.write("10\n");
			out.write("\n");
			// Mode 2 writes input-file columns (type, x, y, observed, error, and for type 7
			// elevation and azimuth); a 1 or -1 record becomes lines typed 1, 2, 3 or -1, -2, -3
			// in that order, which is the order importInputData expects.
			for (int i=0; i<sid.length; i++){
				int observType = sid[i].getObservType();
				switch (observType){
				case 1:
					getDispOut(1, 2, sid[i], out); 
					getDispOut(2, 2, sid[i], out); 
					getDispOut(3, 2, sid[i], out); 
					break;
				case 4:
					getDispOut(4, 2, sid[i], out); 
					break;
				case 5:
					getDispOut(5, 2, sid[i], out); 
					break;
				case 6:
					getDispOut(6, 2, sid[i], out); 
					break;
				case 7:
					getDispOut(7, 2, sid[i], out); 
					break;
				case -1:
					getDispOut(-1, 2, sid[i], out); 	
					getDispOut(-2, 2, sid[i], out); 	
					getDispOut(-3, 2, sid[i], out); 	
					break;
				default:
					break;
				}
			}
			out.close();
		}catch (IOException ioe){
			System.out.println("exportInputData::IOExecption: " + ioe);
			throw new RuntimeException(ioe);
		}
	}

	/**
	 * A missing file or a parse failure reaches the caller; the previously held data is kept.
	 */
	public void readData(String xmlFileName){
		try{
			FileReader fr = new FileReader(xmlFileName);
			// Castor's unmarshal returns Object, hence the cast; the field is assigned only when
			// unmarshalling succeeds.
			simplexdata = (SimplexData) SimplexData.unmarshal(fr);
		}catch (FileNotFoundException ioe){
			System.out.println("readData::File Not Found: " + ioe);
			throw new RuntimeException(ioe);
		}catch (MarshalException ceo){
			System.out.println("readData::Castor Error: " + ceo);
			throw new RuntimeException(ceo);
		}catch (ValidationException veo){
			System.out.println("readData::Validation Error: " + veo);
			throw new RuntimeException(veo);
		}
	}
	/**
	 * Marshals the held tree into memory; it is the return value of both import methods.
	 */
	public String writeData(){
		StringWriter sw = new StringWriter();
		try{
			marshal(sw);
		}catch (MarshalException ceo){
			System.out.println("writeData::Castor Error: " + ceo);
		}catch (ValidationException veo){
			System.out.println("writeData::Validation Error: " + veo);
		}catch (IOException ioe){
			System.out.println("writeData::IOException: " + ioe);
		}
		// On any failure above the exception is only printed and whatever reached the buffer is
		// returned.
		return sw.toString();
	}

	/**
	 * The try-with-resources block closes the file even when marshalling fails; unlike the
	 * in-memory version, every failure is rethrown wrapped in a RuntimeException.
	 */
	public void writeData(String filename){
		try(FileWriter fw = new FileWriter(filename)){
			marshal(fw);
		}catch (MarshalException ceo1){
			System.out.println("writeData::Castor Error: " + ceo1);
			throw new RuntimeException(ceo1);
		}catch (ValidationException veo1){
			System.out.println("writeData::Validation Error: " + veo1);
			throw new RuntimeException(veo1);
		}catch (FileNotFoundException eee){
			// FileNotFoundException must be caught before IOException, its superclass, or the
			// compiler rejects the unreachable handler.
			System.out.println("writeData::File Not Found: " + eee);
			throw new RuntimeException(eee);
		}catch (IOException eee1){
			System.out.println("writeData::IOException: " + eee1);
			throw new RuntimeException(eee1);
		}
	}

	/**
	 * Castor declares a namespace first met on a choice group (the fault's Slip) on the group,
	 * which writes no element of its own; so the Faults namespace gets its prefix on the root.
	 */
	private void marshal(Writer out) throws IOException, MarshalException, ValidationException{
		Marshaller m = new Marshaller(out);
		m.setNamespaceMapping("f", "http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Faults");
		m.marshal(simplexdata);
	}

	/**
	 * Parses the code's output file with a section state machine and rebuilds the tree, then
	 * returns it as XML. The sections are an initial residual table, the fault block, an adjusted
	 * residual table and the best chi-square line. Initial and adjusted lines of the same type are
	 * later paired by position, so both tables must list stations in the same order.
	 */
	public String importOutputData(String filename){
		Vector initobsv_type1 = new Vector();
		Vector initobsv_type2 = new Vector();
		Vector initobsv_type3 = new Vector();
		Vector initobsv_type4 = new Vector();
		Vector initobsv_type5 = new Vector();
		Vector initobsv_type6 = new Vector();
		Vector initobsv_type7 = new Vector();
		Vector initobsv_type1m = new Vector();
		Vector initobsv_type2m = new Vector();
		Vector initobsv_type3m = new Vector();
		Vector adjobsv_type1 = new Vector();
		Vector adjobsv_type2 = new Vector();
		Vector adjobsv_type3 = new Vector();
		Vector adjobsv_type4 = new Vector();
		Vector adjobsv_type5 = new Vector();
		Vector adjobsv_type6 = new Vector();
		Vector adjobsv_type7 = new Vector();
		Vector adjobsv_type1m = new Vector();
		Vector adjobsv_type2m = new Vector();
		Vector adjobsv_type3m = new Vector();
		Vector faultsVec = new Vector();
		//Read the file and store the easy parsed value into a vector
		int delimiter = 1;
		// The tree is replaced before parsing, so a read failure leaves an empty tree behind; code
		// parameters are never set by this method, only the best chi-square.
		simplexdata = new SimplexData();
		try{
			BufferedReader br = new BufferedReader(new FileReader(filename));
			String input;	

			while ((input = br.readLine()) != null){
				StringTokenizer st = new StringTokenizer(input);
				if (st.countTokens() ==0){
					continue;
				}
				else{
					//store data into different vectors; initial data, adjusted, all the fault data...
					String tmp;
					// delimiter 1 is the initial residual table, 2 the fault block, 3 the adjusted
					// residual table and 4 the best chi-square section; it only ever moves
					// forward.
					switch (delimiter){
					case 1:
						tmp = st.nextToken();
						// Skips the "Residual displacements:" and "type ..." header lines;
						// continue here restarts the outer while loop, not the switch.
						if (tmp.equals("Residual") || tmp.equals("type")){
							continue;
						}
						else if (tmp.equals("1")){
							initobsv_type1.addElement(input);
						}
						else if (tmp.equals("2")){
							initobsv_type2.addElement(input);
						}
						else if (tmp.equals("3")){
							initobsv_type3.addElement(input);
						}
						else if (tmp.equals("4")){
							initobsv_type4.addElement(input);
						}
						else if (tmp.equals("5")){
							initobsv_type5.addElement(input);
						}
						else if (tmp.equals("6")){
							initobsv_type6.addElement(input);
						}
						else if (tmp.equals("7")){
							initobsv_type7.addElement(input);
						}
						else if (tmp.equals("-1")){
							initobsv_type1m.addElement(input);
						}
						else if (tmp.equals("-2")){
							initobsv_type2m.addElement(input);
						}
						else if (tmp.equals("-3")){
							initobsv_type3m.addElement(input);
						}
						else if (tmp.equals("Fault")){
							delimiter = 2;
						}
						else {
							System.out.println("This observation type(init) " + tmp + " is NOT supported now");
						}
						break;
					case 2:
						tmp = st.nextToken();
						// A line starting with "Standard" makes the parser read ahead, echoing
						// each line, until a line whose first token is "Residual"; every line in
						// between is discarded and the adjusted section begins. The inner break
						// leaves only the inner loop.
						if (tmp.equals("Standard")){
							while ((input = br.readLine()) != null){
								System.out.println("Data: " + input);
								StringTokenizer st1 = new StringTokenizer(input);
								if (st1.countTokens() !=0){
									String tmp1 = st1.nextToken();
									if (tmp1.equals("Residual")){
										delimiter = 3;
										break;
									}
								}
							}
						}
						else if (tmp.equals("Fault")){
							// Headers of later faults ("Fault #2" and so on) are skipped so only
							// value lines reach faultsVec.
							continue;	
						}
						else if (tmp.equals("Residual")){
							// The "Residual displacements:" header of the second table ends the
							// fault block.
							delimiter = 3;
						}
						else{
							// Every other line is a fault value line such as "x = 1.5";
							// getAllFaultsXml takes them nine at a time in the order
							// exportOutputData writes them.
							faultsVec.addElement(input);
						}
						break;
					case 3:
						tmp = st.nextToken();
						// Skips the column header of the adjusted table; its "Residual" header
						// line was consumed when leaving the fault block.
						if (tmp.equals("type")){
							continue;
						}
						else if (tmp.equals("1")){
							adjobsv_type1.addElement(input);
						}
						else if (tmp.equals("2")){
							adjobsv_type2.addElement(input);
						}
						else if (tmp.equals("3")){
							adjobsv_type3.addElement(input);
						}
						else if (tmp.equals("4")){
							adjobsv_type4.addElement(input);
						}
						else if (tmp.equals("5")){
							adjobsv_type5.addElement(input);
						}
						else if (tmp.equals("6")){
							adjobsv_type6.addElement(input);
						}
						else if (tmp.equals("7")){
							adjobsv_type7.addElement(input);
						}
						else if (tmp.equals("-1")){
							adjobsv_type1m.addElement(input);
						}
						else if (tmp.equals("-2")){
							adjobsv_type2m.addElement(input);
						}
						else if (tmp.equals("-3")){
							adjobsv_type3m.addElement(input);
						}
						else if (tmp.equals("*******")){
							// The line starting with the asterisk marker switches to the
							// chi-square section; that marker line itself is not parsed.
							delimiter = 4;
						}
						else {
							System.out.println("This observation type(adjust) " + tmp + " is NOT supported now");
						}
						break;
					// For "best-ever chi-square (yb) = 12.3" the four skipped tokens are the label
					// words and "=", and the fifth, 12.3, is stored. Each later non-blank line
					// replaces the choice again, so the last such line wins, and one with fewer
					// than five tokens throws NoSuchElementException.
					case 4:
						st.nextToken();
						st.nextToken();
						st.nextToken();
						st.nextToken();
						Double d = new Double(st.nextToken());
						SimplexDataTypeChoice sdtc = new SimplexDataTypeChoice();
						sdtc.setBestChi2(d.doubleValue());
						simplexdata.setSimplexDataTypeChoice(sdtc);
						break;	
					default:
						break;
					}
				}
			}
			br.close(); 
		}catch (FileNotFoundException fnfe){
			System.out.println("importOutputData::File Not Found: " + fnfe);
			throw new RuntimeException(fnfe);
		}catch (IOException ioe){
			System.out.println("importOutputData::IOException: " + ioe);
			throw new RuntimeException(ioe);
		}
		// Mode 1 makes getAllFaultsXml skip the label and "=" tokens of each fault line and parse
		// no parameter flags, so these faults carry no CodeFaultParam entries.
		simplexdata.setSimplexFaultParams(getAllFaultsXml(1, faultsVec));
		// The i-th adjusted type-1, 2 and 3 lines are paired with the i-th initial ones; fewer
		// adjusted than initial lines makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
		if (initobsv_type1.size() !=0){
			setDispIn(1, initobsv_type1, initobsv_type2, initobsv_type3, adjobsv_type1, adjobsv_type2, adjobsv_type3);
		}
		if (initobsv_type1m.size() !=0){
			setDispIn(1, initobsv_type1m, initobsv_type2m, initobsv_type3m, adjobsv_type1m, adjobsv_type2m, adjobsv_type3m);
		}
		if (initobsv_type4.size() !=0){
			setDispIn(1, initobsv_type4, null, null, adjobsv_type4, null, null);
		}
		if (initobsv_type5.size() !=0){
			setDispIn(1, initobsv_type5, null, null, adjobsv_type5, null, null);
		}
		if (initobsv_type6.size() !=0){
			setDispIn(1, initobsv_type6, null, null, adjobsv_type6, null, null);
		}
		if (initobsv_type7.size() !=0){
			setDispIn(1, initobsv_type7, null, null, adjobsv_type7, null, null);
		}
		// As in importInputData, marshalling failures are only printed.
		return writeData();
	}

	/**
	 * Writes the output-file layout that importOutputData parses: the initial residual table, the
	 * fault block, the adjusted residual table, then the best chi-square. Each record needs an
	 * InitDispParam and an AdjustDispParam, as importOutputData and setAllDisplacements create,
	 * because getDispOut reads them without checking.
	 */
	public void exportOutputData(String xmlfile, String filename){
		readData(xmlfile);
		try{
			FileWriter out = new FileWriter(filename);
			// This header and the column line are the lines importOutputData skips by their first
			// tokens "Residual" and "type".
			out.write("Residual displacements:\n");
			out.write("type\txloc\tyloc\tobserv\tcalc\to-c\terror\n");
			// Modes 0 and 1 below write the columns type, x, y, observed, calculated, residual and
			// error, matching the column header.
			SimplexDisplacement[] sid = simplexdata.getSimplexDisplacement();
			for (int i=0; i<sid.length; i++){
				int observType = sid[i].getObservType();
				switch (observType){
				case 1:
					getDispOut(1, 0, sid[i], out); 
					getDispOut(2, 0, sid[i], out); 
					getDispOut(3, 0, sid[i], out); 
					break;
				case 4:
					getDispOut(4, 0, sid[i], out); 
					break;
				case 5:
					getDispOut(5, 0, sid[i], out); 
					break;
				case 6:
					getDispOut(6, 0, sid[i], out); 
					break;
				case 7:
					getDispOut(7, 0, sid[i], out); 
					break;
				case -1:
					getDispOut(-1, 0, sid[i], out); 	
					getDispOut(-2, 0, sid[i], out); 	
					getDispOut(-3, 0, sid[i], out); 	
					break;
				default:
					break;
				}
			}
			out.write("\n");
			//write faults data.....
			SimplexFaultParams[] sfp = simplexdata.getSimplexFaultParams();
			// Mode 1 writes "Fault #n" followed by nine "name = value" lines; the "Residual"
			// header written next is what ends importOutputData's fault section.
			getAllFaultsOut(1, sfp, out);
			out.write("Residual displacements:\n");
			out.write("type\txloc\tyloc\tobserv\tcalc\to-c\terror\n");
			// The same records and order as the first table, but with adjusted values, so that
			// position-based pairing on import lines up.
			for (int i=0; i<sid.length; i++){
				int observType = sid[i].getObservType();
				switch (observType){
				case 1:
					getDispOut(1, 1, sid[i], out); 
					getDispOut(2, 1, sid[i], out); 
					getDispOut(3, 1, sid[i], out); 
					break;
				case 4:
					getDispOut(4, 1, sid[i], out); 
					break;
				case 5:
					getDispOut(5, 1, sid[i], out); 
					break;
				case 6:
					getDispOut(6, 1, sid[i], out); 
					break;
				case 7:
					getDispOut(7, 1, sid[i], out); 
					break;
				case -1:
					getDispOut(-1, 1, sid[i], out); 	
					getDispOut(-2, 1, sid[i], out); 	
					getDispOut(-3, 1, sid[i], out); 	
					break;
				default:
					break;
				}
			}
			out.write("\n");
			// importOutputData recognises this line only by its first token, the asterisk marker.
			out.write("******* best-ever solution ********\n");
			out.write("best-ever chi-square (yb) = ");
			SimplexDataTypeChoice sdtc = simplexdata.getSimplexDataTypeChoice();
			// The chi-square is written with a trailing space and no newline; it ends up as the
			// fifth token, which is the one importOutputData reads.
			writeInputData(out, sdtc.getBestChi2());
			out.close();
		}catch (IOException ioe){
			System.out.println("exportOutputData::IOExecption: " + ioe);
			throw new RuntimeException(ioe);
		}
	}

	/**
	 * Returns one bean per fault in tree order; an empty fault list gives an empty array.
	 */
	public FaultData[] getAllFaults(){
		SimplexFaultParams[] sfp = simplexdata.getSimplexFaultParams();
		FaultData[] faultobj = new FaultData[sfp.length];
		for (int i=0; i<sfp.length; i++){
			faultobj[i] = new FaultData();
			getFaultdata(sfp[i].getSimplexFault(), faultobj[i]);
		}
		return faultobj;
	}

	/**
	 * Linear search by exact name; the first match wins, and when nothing matches a message is
	 * printed and null is returned.
	 */
	public FaultData getFault(String faultName){
		SimplexFaultParams[] sfp = simplexdata.getSimplexFaultParams();
		FaultData faultobj = null;
		SimplexFault matchFaultdata = null;
		for (int i=0; i<sfp.length; i++){
			SimplexFault sf = sfp[i].getSimplexFault();	
			String tmp = sf.getFaultName();
			if (tmp.equals(faultName)){
				matchFaultdata = sf;	
				faultobj = new FaultData();
				break;	
			}
		}
		// faultobj is still null on this path, so the returned value is null.
		if (matchFaultdata == null){
			System.out.println("Fault data for " + faultName + " is not available.");
			return faultobj;
		}
		getFaultdata(matchFaultdata, faultobj);
		return faultobj;
	}

	//assume new Fault, so new Name
	public void setFault(FaultData fault, String faultname){
		// Appends a fault with the given name; no existing name is checked, so a repeated name
		// adds a second entry that getFault will never return.
		SimplexFaultParams sfp = new SimplexFaultParams();
		SimplexFault sf = new SimplexFault();
		sf.setFaultName(faultname);
		setFaultdata(sf, fault);	
		sfp.setSimplexFault(sf);
		simplexdata.addSimplexFaultParams(sfp);
	}

	/**
	 * Faults are appended to the existing ones rather than replacing them; names come from the
	 * current millisecond and the fault's place in the call.
	 */
	public void setAllFaults(FaultData[] fault){
		// The array only holds the new entries; each is added to the tree as soon as it is built.
		SimplexFaultParams[] sfp = new SimplexFaultParams[fault.length];
		for (int i=0; i<fault.length; i++){
			sfp[i] = new SimplexFaultParams();
			Date currentDate = new Date();
			long time = currentDate.getTime();
			String timestring = new Long(time).toString();
			SimplexFault sf = new SimplexFault();
			sf.setFaultName("Fault_" + timestring + "_" + i);
			setFaultdata(sf, fault[i]);
			sfp[i].setSimplexFault(sf);
			simplexdata.addSimplexFaultParams(sfp[i]);
		}
	}

	/**
	 * Flattens each stored displacement into a bean; Y and Z values are copied only for types 1
	 * and -1, so other types keep the bean's defaults for them.
	 */
	public DisplacementData[] getAllDisplacements(){
		SimplexDisplacement[] dd = simplexdata.getSimplexDisplacement();
		// The location and observed displacement are read without null checks, so every record
		// must have both; importInputData, importOutputData and setAllDisplacements always attach
		// them.
		DisplacementData[] dispdata = new DisplacementData[dd.length];
		for (int i=0; i<dd.length; i++){
			dispdata[i] = new DisplacementData();
			Location2D l2d = dd[i].getLocation2D();
			Displacement3D d3d = dd[i].getDisplacement3D();
			InitDispParam idp = dd[i].getInitDispParam();
			AdjustDispParam adp = dd[i].getAdjustDispParam();
			InSAR insar = dd[i].getInSAR();
			int observType = dd[i].getObservType();
			dispdata[i].setObservType(observType);
			dispdata[i].setLocXcomp(l2d.getXComp());
			dispdata[i].setLocXerror(l2d.getXError());
			dispdata[i].setLocYcomp(l2d.getYComp());
			dispdata[i].setLocYerror(l2d.getYError());
			dispdata[i].setDispXcomp(d3d.getXComp());
			dispdata[i].setDispXerror(d3d.getXError());
			if ((observType==1) ||(observType ==-1)){
				dispdata[i].setDispYcomp(d3d.getYComp());
				dispdata[i].setDispYerror(d3d.getYError());
				dispdata[i].setDispZcomp(d3d.getZComp());
				dispdata[i].setDispZerror(d3d.getZError());
			}	
			// Records from importInputData have no initial or adjusted parameters, so these blocks
			// are guarded.
			if (idp != null){
				dispdata[i].setInitDispXcalc(idp.getXCalc());
				dispdata[i].setInitDispXresid(idp.getXResidual());
				if ((observType==1) ||(observType ==-1)){
					dispdata[i].setInitDispYcalc(idp.getYCalc());
					dispdata[i].setInitDispYresid(idp.getYResidual());
					dispdata[i].setInitDispZcalc(idp.getZCalc());
					dispdata[i].setInitDispZresid(idp.getZResidual());
				}	
			}
			if (adp != null){
				dispdata[i].setAdjDispXcalc(adp.getXCalc());
				dispdata[i].setAdjDispXresid(adp.getXResidual());
				if ((observType==1) ||(observType ==-1)){
					dispdata[i].setAdjDispYcalc(adp.getYCalc());
					dispdata[i].setAdjDispYresid(adp.getYResidual());
					dispdata[i].setAdjDispZcalc(adp.getZCalc());
					dispdata[i].setAdjDispZresid(adp.getZResidual());
				}	
			}	
			// Only type-7 records carry InSAR data, whether set by setDispIn in input mode or by
			// setAllDisplacements.
			if (insar != null){
				dispdata[i].setElevation(insar.getElevation());
				dispdata[i].setAzimuth(insar.getAzimuth());
			}	
		}
		return dispdata;
	}

	/**
	 * Appends one record per bean without clearing the existing ones. Initial and adjusted
	 * parameters are always attached from the bean's values, while elevation and azimuth are kept
	 * only for type 7.
	 */
	public void setAllDisplacements(DisplacementData[] disp){
		SimplexDisplacement[] dd = new SimplexDisplacement[disp.length];
		for (int i=0; i<disp.length; i++){
			dd[i] = new SimplexDisplacement();
			Displacement3D d3d = new Displacement3D();
			Location2D l2d = new Location2D();
			InitDispParam idp = new InitDispParam();
			AdjustDispParam adp = new AdjustDispParam();
			// Built for every bean but attached only for type 7 below, so other types never carry
			// InSAR data.
			InSAR insar = new InSAR();
			int observType = disp[i].getObservType();
			dd[i].setObservType(observType);
			System.out.println("Obser: " + observType);
			l2d.setXComp(disp[i].getLocXcomp());
			l2d.setXError(disp[i].getLocXerror());
			System.out.println("l2dx: " + disp[i].getLocXcomp());
			System.out.println("l2dxe: " + disp[i].getLocXerror());
			l2d.setYComp(disp[i].getLocYcomp());
			l2d.setYError(disp[i].getLocYerror());
			dd[i].setLocation2D(l2d);
			d3d.setXComp(disp[i].getDispXcomp());
			d3d.setXError(disp[i].getDispXerror());
			if ((observType==1) ||(observType ==-1)){
				d3d.setYComp(disp[i].getDispYcomp());
				d3d.setYError(disp[i].getDispYerror());
				d3d.setZComp(disp[i].getDispZcomp());
				d3d.setZError(disp[i].getDispZerror());
			}
			dd[i].setDisplacement3D(d3d);
			//inital displacement
			idp.setXCalc(disp[i].getInitDispXcalc());
			idp.setXResidual(disp[i].getInitDispXresid());
			if ((observType==1) ||(observType ==-1)){
				idp.setYCalc(disp[i].getInitDispYcalc());
				idp.setYResidual(disp[i].getInitDispYresid());
				idp.setZCalc(disp[i].getInitDispZcalc());
				idp.setZResidual(disp[i].getInitDispZresid());
			}	
			dd[i].setInitDispParam(idp);
			adp.setXCalc(disp[i].getAdjDispXcalc());
			adp.setXResidual(disp[i].getAdjDispXresid());
			if ((observType==1) ||(observType ==-1)){
				adp.setYCalc(disp[i].getAdjDispYcalc());
				adp.setYResidual(disp[i].getAdjDispYresid());
				adp.setZCalc(disp[i].getAdjDispZcalc());
				adp.setZResidual(disp[i].getAdjDispZresid());
			}	
			dd[i].setAdjustDispParam(adp);
			if (observType == 7){
				insar.setElevation(disp[i].getElevation());
				insar.setAzimuth(disp[i].getAzimuth());
				dd[i].setInSAR(insar);
			}
			// Each record is appended as soon as it is complete; the local array only names the
			// new records.
			simplexdata.addSimplexDisplacement(dd[i]);
		}
	}

	/**
	 * Replaces the parameter list of the fault at the given position. getAllFaultsOut writes each
	 * entry's number and active flag as the first two columns of an input-file line, and the
	 * number (1 to 9) selects which fault value follows it.
	 */
	public void setFaultParameter(int index, FaultParameter[] faultparams){
		SimplexFaultParams sfp = simplexdata.getSimplexFaultParams(index);
		CodeFaultParam[] cfp = new CodeFaultParam[faultparams.length];
		for (int i=0; i<faultparams.length; i++){
			cfp[i] = new CodeFaultParam();
			cfp[i].setFaultParamNum(faultparams[i].getFaultparamnum());
			cfp[i].setActiveParam(faultparams[i].getActiveparam());
		}
		// Any earlier entries for this fault are replaced by this new list.
		sfp.setCodeFaultParam(cfp);
	}

	/**
	 * Returns the fault's parameter entries in stored order; faults built by importOutputData or
	 * setFault have none, giving an empty array.
	 */
	public FaultParameter[] getFaultParameter(int index){
		SimplexFaultParams sfp = simplexdata.getSimplexFaultParams(index);
		CodeFaultParam[] cfp = sfp.getCodeFaultParam();
		FaultParameter[] fp = new FaultParameter[cfp.length];
		for (int i=0; i<cfp.length; i++){
			fp[i] = new FaultParameter();
			fp[i].setFaultparamnum(cfp[i].getFaultParamNum()) ;
			fp[i].setActiveparam(cfp[i].getActiveParam());
		}
		return fp;

	}

	/**
	 * A new choice object replaces the held one, so a best chi-square set earlier is no longer in
	 * the tree.
	 */
	public void setCodeParameter(CodeParameter cparam){
		SimplexDataTypeChoice sdtc = new SimplexDataTypeChoice();
		CodeParams cp = new CodeParams();
		cp.setMax_iter(cparam.getMaxiter());
		cp.setStartTemp(cparam.getStarttemp());
		sdtc.setCodeParams(cp);
		simplexdata.setSimplexDataTypeChoice(sdtc);
	}

	/**
	 * Returns the values stored by importInputData, readData or setCodeParameter; after
	 * setBestchi2 or importOutputData the held choice was built without code params.
	 */
	public CodeParameter getCodeParameter(){
		SimplexDataTypeChoice sdtc = simplexdata.getSimplexDataTypeChoice();
		CodeParams cp = sdtc.getCodeParams();
		CodeParameter cparam = new CodeParameter();
		cparam.setMaxiter(cp.getMax_iter()); 
		cparam.setStarttemp(cp.getStartTemp());
		return cparam;
	}

	/**
	 * The best chi-square is held in the data's choice, as importOutputData stores it.
	 */
	public void setBestchi2(double value){
		// As in setCodeParameter, the whole choice is replaced, so previously stored code params
		// are no longer in the tree.
		SimplexDataTypeChoice sdtc = new SimplexDataTypeChoice();
		sdtc.setBestChi2(value);
		simplexdata.setSimplexDataTypeChoice(sdtc);
	}
	
	/**
	 * Reads the chi-square from whichever choice object is currently held.
	 */
	public double getBestchi2(){
		return simplexdata.getSimplexDataTypeChoice().getBestChi2();
	}


	/**
	 * Starts a fresh tree, so earlier faults, displacements and code params are discarded; faults
	 * are added before displacements, and no code params are set.
	 */
	public void setAllSimplexInputData(FaultData[] fd, DisplacementData[] dd){
		simplexdata = new SimplexData();
		setAllFaults(fd);
		setAllDisplacements(dd);
	}

	/**
	 * Consumes the next token; a missing token throws NoSuchElementException and a non-numeric one
	 * throws NumberFormatException, both unchecked and not caught by the callers shown.
	 */
	private float floatInputToken(StringTokenizer st){
		String inputval = st.nextToken();
		// Auto-unboxing turns the Float into the returned primitive.
		Float f = new Float(inputval);
		return f;
	}

	/**
	 * Requires an integer form, so "3" parses but "3.0" throws NumberFormatException; this is why
	 * observation and parameter-number columns must be written as integers.
	 */
	private int intInputToken(StringTokenizer st){
		String inputval = st.nextToken();
		Integer i = new Integer(inputval);
		return i;
	}

	/**
	 * Every value is followed by one space and no newline, so callers end lines themselves; write
	 * errors are only printed, so the rest of the file is still attempted.
	 */
	private void writeInputData(FileWriter fw, float value){
		try{
			// Float.toString gives "1.0" for 1 and "1.0E-4" for 0.0001; both forms parse back
			// through floatInputToken.
			String vtmp = String.valueOf(value);
			fw.write(vtmp);
			fw.write(" ");
		}catch (IOException ioe){
			System.out.println("writeInputData::IOException: " + ioe);
		}
	}
	/**
	 * Writes ints without a decimal point, which intInputToken requires when types, counts and
	 * parameter numbers are read back.
	 */
	private void writeInputData(FileWriter fw, int value ){
		try{	
			String vtmp = String.valueOf(value);
			fw.write(vtmp);
			fw.write(" ");
		}catch (IOException ioe){
			System.out.println("writeInputData::IOException: " + ioe);
		}
	}

	/**
	 * Used for the best chi-square; its text is parsed back with the Double constructor in
	 * importOutputData.
	 */
	private void writeInputData(FileWriter fw, double value){
		try{
			String vtmp = String.valueOf(value);
			fw.write(vtmp);
			fw.write(" ");
		}catch (IOException ioe){
			System.out.println("writeInputData::IOException: " + ioe);
		}
	}
	//each fault takes nine consecutive lines of the vector
	private SimplexFaultParams[] getAllFaultsXml(int type, Vector vec){
		// Integer division drops an incomplete trailing group: 20 lines make 2 faults and the last
		// 2 lines are ignored.
		int numoffault = vec.size()/9;
		String tmp = null;
		StringTokenizer st = null;
		float lat = 0.0f;
		float lon = 0.0f;
		CodeFaultParam[] cfp = null;
		// Only mode 0, the input-file layout, carries a parameter number and an active flag at the
		// start of each fault line.
		if (type ==0){
			// A single array is reused for every fault; each fault fills it with new entries, which
			// setCodeFaultParam copies into that fault's own list.
			cfp = new CodeFaultParam[9];
		}
		// Latitude, longitude, Lame constants and tensile slip are not present in either text
		// format and get fixed values below; every component is marked constrained with error 0.
		SimplexFaultParams[] sfp = new SimplexFaultParams[numoffault];
		for (int i=0; i<numoffault; i++){
			sfp[i] = new SimplexFaultParams();
			SimplexFault fault =new SimplexFault();
			// Names come from the current millisecond and the fault's place in the file.
			Date currentDate = new Date();
			long time = currentDate.getTime();
			String timestring = new Long(time).toString();
			fault.setFaultName("Fault_" + timestring + "_" + i);
			MapView mv = new MapView(); 
			mv.setLatitude(lat);
			mv.setLongitude(lon);
			//strike
			tmp = (String)vec.elementAt(2);
			// Lines are taken by fixed position: 0 x, 1 y, 2 strike, 3 dip, 4 depth, 5 width, 6
			// length, 7 strike slip and 8 dip slip, whatever parameter number a line itself
			// carries.
			System.out.println("Fault data #" + i+": " + tmp);
			st = new StringTokenizer(tmp);
			// In mode 0 a line such as "3 1 45.0" gives parameter number 3, active flag 1 and
			// value 45.0; the entry is stored at the line's position, not at its number.
			if (type == 0){
				cfp[2] = new CodeFaultParam();
				cfp[2].setFaultParamNum(intInputToken(st));
				cfp[2].setActiveParam(intInputToken(st));
			}
			else if (type == 1){
				// In mode 1 a line such as "strike = 45.0" drops "strike" and "=", leaving 45.0 as
				// the value.
				st.nextToken();
				st.nextToken();
			}
			// The value is always the third token in both modes; a line with fewer tokens throws
			// NoSuchElementException.
			mv.setStrikeAngle(floatInputToken(st));
			fault.setMapView(mv);
			CartView cv = new CartView();
			Location loc = new Location();
			//Xc
			tmp = (String)vec.elementAt(0);
			System.out.println("Fault data #" + i+": " + tmp);
			st = new StringTokenizer(tmp);
			if (type == 0){
				cfp[0] = new CodeFaultParam();
				cfp[0].setFaultParamNum(intInputToken(st));
				cfp[0].setActiveParam(intInputToken(st));
			}
			else if (type == 1){
				st.nextToken();
				st.nextToken();
			}
			XCoordinate xcoord = new XCoordinate();
			xcoord.setConstrained(true);
			xcoord.setError(0.0f);
			xcoord.setValue(floatInputToken(st));
			loc.setXCoordinate(xcoord);
			//Y-c
			tmp = (String)vec.elementAt(1);
			System.out.println("Fault data #" + i+": " + tmp);
			st = new StringTokenizer(tmp);
			if (type == 0){
				cfp[1] = new CodeFaultParam();
				cfp[1].setFaultParamNum(intInputToken(st));
				cfp[1].setActiveParam(intInputToken(st));
			}
			else if (type == 1){
				st.nextToken();
				st.nextToken();
			}
			YCoordinate ycoord = new YCoordinate();
			ycoord.setConstrained(true);
			ycoord.setError(0.0f);
			ycoord.setValue(floatInputToken(st));
			loc.setYCoordinate(ycoord);
			//depth
			tmp = (String)vec.elementAt(4);
			System.out.println("Fault data #" + i+": " + tmp);
			st = new StringTokenizer(tmp);
			if (type == 0){
				cfp[4] = new CodeFaultParam();
				cfp[4].setFaultParamNum(intInputToken(st));
				cfp[4].setActiveParam(intInputToken(st));
			}
			else if (type == 1){
				st.nextToken();
				st.nextToken();
				//ignor first two values
			}
			Depth depth =  new Depth();
			depth.setConstrained(true);
			depth.setError(0.0f);
			depth.setValue(floatInputToken(st));
			loc.setDepth(depth);
			cv.setLocation(loc);
			//dip
			tmp = (String)vec.elementAt(3);
			System.out.println("Fault data #" + i+": " + tmp);
			st = new StringTokenizer(tmp);
			if (type == 0){
				cfp[3] = new CodeFaultParam();
				cfp[3].setFaultParamNum(intInputToken(st));
				cfp[3].setActiveParam(intInputToken(st));
			}
			else if (type == 1){
				st.nextToken();
				st.nextToken();
			}
			DipAngle da = new DipAngle();
			da.setConstrained(true);
			da.setError(0.0f);
			da.setValue(floatInputToken(st));
			cv.setDipAngle(da);
			MaterialProps mp = new MaterialProps();
			//lambda & mu
			Lame lame = new Lame();
			// Neither text format carries these material constants, so both are set to 1.0.
			lame.setLambda(1.0f);
			lame.setMu(1.0f);
			mp.setLame(lame);
			fault.setMaterialProps(mp);
			FaultTypeChoice ftc = new FaultTypeChoice();
			Slip slip = new Slip();
			//strike slip
			tmp = (String)vec.elementAt(7);
			System.out.println("Fault data #" + i+": " + tmp);
			st = new StringTokenizer(tmp);
			if (type == 0){
				cfp[7] = new CodeFaultParam();
				cfp[7].setFaultParamNum(intInputToken(st));
				cfp[7].setActiveParam(intInputToken(st));
			}
			else if (type == 1){
				st.nextToken();
				st.nextToken();
				//ignor first two values
			}
			StrikeSlip ss = new StrikeSlip();
			ss.setConstrained(true);
			ss.setError(0.0f);
			ss.setValue(floatInputToken(st));
			slip.setStrikeSlip(ss);
			//dip slip
			tmp = (String)vec.elementAt(8);
			System.out.println("Fault data #" + i+": "  + tmp);
			st = new StringTokenizer(tmp);
			if (type == 0){
				cfp[8] = new CodeFaultParam();
				cfp[8].setFaultParamNum(intInputToken(st));
				cfp[8].setActiveParam(intInputToken(st));
			}
			else if (type == 1){
				st.nextToken();
				st.nextToken();
				//ignor first two values
			}
			DipSlip ds = new DipSlip();
			ds.setConstrained(true);
			ds.setError(0.0f);
			ds.setValue(floatInputToken(st));
			slip.setDipSlip(ds);
			// Tensile slip is not in either text format and is always stored as zero.
			TensileSlip ts = new TensileSlip();
			ts.setConstrained(true);
			ts.setError(0.0f);
			ts.setValue(0.0f);
			slip.setTensileSlip(ts);
			ftc.setSlip(slip);
			fault.setFaultTypeChoice(ftc);
			//len
			tmp = (String)vec.elementAt(6);
			System.out.println("Fault data #" + i+": " + tmp);
			st = new StringTokenizer(tmp);
			if (type == 0){
				cfp[6] = new CodeFaultParam();
				cfp[6].setFaultParamNum(intInputToken(st));
				cfp[6].setActiveParam(intInputToken(st));
			}
			else if (type == 1){
				st.nextToken();
				st.nextToken();
				//ignor first two values
			}
			FaultDimension fd = new FaultDimension();
			Length l = new Length();
			l.setConstrained(true);
			l.setError(0.0f);
			l.setValue(floatInputToken(st));
			fd.setLength(l);
			//width
			tmp = (String)vec.elementAt(5);
			System.out.println("Fault data #" + i+": " + tmp);
			st = new StringTokenizer(tmp);
			if (type == 0){
				cfp[5] = new CodeFaultParam();
				cfp[5].setFaultParamNum(intInputToken(st));
				cfp[5].setActiveParam(intInputToken(st));
				// Attached after width, the last line read, so all nine entries of this fault are
				// filled before the list is handed over.
				sfp[i].setCodeFaultParam(cfp);
			}
			else if (type == 1){
				st.nextToken();
				st.nextToken();
			}
			Width w = new Width();
			w.setConstrained(true);
			w.setError(0.0f);
			w.setValue(floatInputToken(st));
			fd.setWidth(w);
			cv.setFaultDimension(fd);
			fault.setCartView(cv);
			sfp[i].setSimplexFault(fault);
			//remove the data once it used.
			vec.removeElementAt(0);
			// Nine removals at the front drop this fault's lines, so the next fault's lines move
			// to positions 0 to 8; the caller's vector is emptied in place.
			vec.removeElementAt(0);
			vec.removeElementAt(0);
			vec.removeElementAt(0);
			vec.removeElementAt(0);
			vec.removeElementAt(0);
			vec.removeElementAt(0);
			vec.removeElementAt(0);
			vec.removeElementAt(0);
		}
		// In mode 1 no fault gets parameter entries, since the array is only created for mode 0.
		return sfp;
	}

	/**
	 * Mode 0 writes the input-file fault block: a count line, a blank line, then per fault one
	 * "number active value" line per parameter entry. Mode 1 writes "Fault #n" and nine labelled
	 * lines. Both modes end each fault with a blank line.
	 */
	private void getAllFaultsOut(int type, SimplexFaultParams[] sfp, FileWriter out){
		try{
			// The count comes first because importInputData reads it before any fault line.
			if (type == 0){
				writeInputData(out,sfp.length);
				out.write("\n");
				out.write("\n");
			}
			for (int i=0; i<sfp.length; i++){
				if (type == 1){
					out.write("Fault #");
					// Numbering starts at 1; importOutputData only checks the first token "Fault"
					// and ignores the number.
					writeInputData(out,(i+1));
					out.write("\n");
				}
				SimplexFault sf = sfp[i].getSimplexFault();
				CartView cv = sf.getCartView();
				Location loc = cv.getLocation();
				XCoordinate xcoord = loc.getXCoordinate();
				YCoordinate ycoord = loc.getYCoordinate();
				float xvalue = xcoord.getValue();
				float yvalue = ycoord.getValue();
				MapView mv = sf.getMapView();
				float strikeangle = mv.getStrikeAngle();
				Depth depth = loc.getDepth();
				float depvalue = depth.getValue();
				DipAngle da = cv.getDipAngle();
				float davalue = da.getValue();
				FaultTypeChoice ftc = sf.getFaultTypeChoice();
				Slip slip = ftc.getSlip();
				DipSlip dslip = slip.getDipSlip();
				StrikeSlip sslip=  slip.getStrikeSlip();
				float dslipval = dslip.getValue();
				float sslipval = sslip.getValue();
				FaultDimension fd = cv.getFaultDimension();
				Length l = fd.getLength();
				Width w = fd.getWidth();
				float lval = l.getValue();
				float wval = w.getValue();
				if (type == 0){
					// A fault without parameter entries writes no value lines in this mode, and
					// importInputData would then pull later lines into that fault's nine-line
					// group.
					CodeFaultParam[] cfp = sfp[i].getCodeFaultParam();
					for (int j=0; j<cfp.length; j++){
						int paramnum = cfp[j].getFaultParamNum();
						int activeparam = cfp[j].getActiveParam();
						// The value written is chosen by the entry's number, not its position: an
						// entry with number 3 and flag 1 writes "3 1 <strike>". Numbers outside 1
						// to 9 write nothing. On re-import lines are mapped by position, so line k
						// keeps its meaning only if it carries number k+1.
						switch (paramnum){
						case 1:
							writeInputData(out,paramnum);
							writeInputData(out, activeparam);
							writeInputData(out, xvalue);
							out.write("\n");
							break;
						case 2:
							writeInputData(out, paramnum);
							writeInputData(out, activeparam);
							writeInputData(out,yvalue);
							out.write("\n");
							break;
						case 3:
							writeInputData(out,paramnum);
							writeInputData(out, activeparam);
							writeInputData(out, strikeangle);
							out.write("\n");
							break;
						case 4:
							writeInputData(out, paramnum);
							writeInputData(out, activeparam);
							writeInputData(out, davalue);
							out.write("\n");
							break;
						case 5:
							writeInputData(out, paramnum);
							writeInputData(out, activeparam);
							writeInputData(out, depvalue);
							out.write("\n");
							break;
						case 6:
							writeInputData(out, paramnum);
							writeInputData(out, activeparam);
							writeInputData(out, wval);
							out.write("\n");
							break;
						case 7: 
							writeInputData(out, paramnum);
							writeInputData(out, activeparam);
							writeInputData(out, lval);
							out.write("\n");
							break;
						case 8: 
							writeInputData(out, paramnum);
							writeInputData(out, activeparam);
							writeInputData(out, sslipval);
							out.write("\n");
							break;
						case 9: 
							writeInputData(out, paramnum);
							writeInputData(out, activeparam);
							writeInputData(out, dslipval);
							out.write("\n");
							break;
						default:
							break;
						}
					}	
				}
				else if (type == 1){
					// The order x, y, strike, dip, depth, width, length, strike-slip, dip-slip
					// matches positions 0 to 8 read by getAllFaultsXml; each line splits into
					// label, "=" and value, which mode 1 relies on.
					out.write("x = ");
					writeInputData(out, xvalue);
					out.write("\n");
					out.write("y = ");
					writeInputData(out, yvalue);
					out.write("\n");
					out.write("strike = ");
					writeInputData(out, strikeangle);
					out.write("\n");
					out.write("dip = ");
					writeInputData(out, davalue);
					out.write("\n");
					out.write("depth = ");
					writeInputData(out, depvalue);
					out.write("\n");
					out.write("width = ");
					writeInputData(out, wval);
					out.write("\n");
					out.write("length = ");
					writeInputData(out, lval);
					out.write("\n");
					out.write("strike-slip = ");
					writeInputData(out, sslipval);
					out.write("\n");
					out.write("dip-slip = ");
					writeInputData(out, dslipval);
					out.write("\n");
				}
				// Blank lines are skipped by both import methods, so these separators carry no
				// data.
				out.write("\n");
			}
		}catch (IOException ioe){
			System.out.println("getAllFaultsOut::IOExecption: " + ioe);
		}
	}

	/**
	 * Flattens one fault into the bean, value by value; every sub-object (map view, Cartesian
	 * view, location, depth, dip, dimensions, material, and all three slip components) must be
	 * present, as getAllFaultsXml and setFaultdata create them.
	 */
	private void getFaultdata(SimplexFault df, FaultData faultobj){
		MapView mv = df.getMapView();
		float lat = mv.getLatitude();
		float lon = mv.getLongitude();
		float strikeangle = mv.getStrikeAngle();	
		CartView cv = df.getCartView();
		Location loc = cv.getLocation();
		XCoordinate xcoord = loc.getXCoordinate();
		YCoordinate ycoord = loc.getYCoordinate();
		float xvalue = xcoord.getValue();
		float xerror = xcoord.getError();
		boolean xconstrained = xcoord.getConstrained();
		float yvalue = ycoord.getValue();
		float yerror = ycoord.getError();
		boolean yconstrained = ycoord.getConstrained();
		Depth depth = loc.getDepth();
		float depvalue = depth.getValue();
		float deperror = depth.getError();
		boolean depconstrained = depth.getConstrained();
		DipAngle da = cv.getDipAngle();
		float davalue = da.getValue();
		float diperror = da.getError();
		boolean dipconstrained = da.getConstrained();
		FaultDimension fd = cv.getFaultDimension();
		Length l = fd.getLength();
		Width w = fd.getWidth();
		float lval = l.getValue();
		float lerror = l.getError();
		boolean lconstrained = l.getConstrained();
		float wval = w.getValue();
		float werror = w.getError();
		boolean wconstrained = w.getConstrained();

		MaterialProps mp = df.getMaterialProps();
		Lame lame = mp.getLame();
		float lambda = lame.getLambda();
		float mu = lame.getMu();

		FaultTypeChoice ftc = df.getFaultTypeChoice();
		Slip slip = ftc.getSlip();
		DipSlip dslip = slip.getDipSlip();
		StrikeSlip sslip=  slip.getStrikeSlip();
		TensileSlip tslip=  slip.getTensileSlip();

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

	/**
	 * Builds a complete fault subtree from the bean, the inverse of getFaultdata, so that
	 * getFaultdata and getAllFaultsOut can later read it without null checks.
	 */
	private void setFaultdata(SimplexFault dfault, FaultData fault){
		MapView mv = new MapView();
		mv.setLatitude(fault.getLatitude());
		mv.setLongitude(fault.getLongitude());
		mv.setStrikeAngle(fault.getStrikeangle());
		dfault.setMapView(mv);
		CartView cv = new CartView();
		Location loc = new Location();
		XCoordinate xcoord = new XCoordinate();
		YCoordinate ycoord = new YCoordinate();
		xcoord.setValue(fault.getXcoordvalue());
		xcoord.setError(fault.getXcoorderror());
		xcoord.setConstrained(fault.isXcoordconstrained());
		loc.setXCoordinate(xcoord);
		ycoord.setValue(fault.getYcoordvalue());
		ycoord.setError(fault.getYcoorderror());
		ycoord.setConstrained(fault.isYcoordconstrained());
		loc.setYCoordinate(ycoord);
		Depth depth = new Depth();
		depth.setValue(fault.getDepthvalue());
		depth.setError(fault.getDeptherror());
		depth.setConstrained(fault.isDepthconstrained());
		loc.setDepth(depth);
		cv.setLocation(loc);
		DipAngle da = new DipAngle();
		da.setValue(fault.getDipvalue());
		da.setError(fault.getDiperror());
		da.setConstrained(fault.isDipconstrained());
		cv.setDipAngle(da);
		FaultDimension fd = new FaultDimension();
		Length l = new Length();
		Width w = new Width();
		l.setValue(fault.getLengthvalue());
		l.setError(fault.getLengtherror());
		l.setConstrained(fault.isLengthconstrained());
		fd.setLength(l);
		w.setValue(fault.getWidthvalue());
		w.setError(fault.getWidtherror());
		w.setConstrained(fault.isWidthconstrained());
		fd.setWidth(w);
		cv.setFaultDimension(fd);
		dfault.setCartView(cv);
		MaterialProps mp = new MaterialProps();
		Lame lame = new Lame();
		lame.setLambda(fault.getLambda());
		lame.setMu(fault.getMu());
		mp.setLame(lame);
		dfault.setMaterialProps(mp);
		FaultTypeChoice ftc = new FaultTypeChoice();
		Slip slip = new Slip();

		DipSlip dslip = new DipSlip();
		StrikeSlip sslip=  new StrikeSlip();
		TensileSlip tslip=  new TensileSlip();

		dslip.setValue(fault.getDipSlipOrRatevalue());
		dslip.setError(fault.getDipSlipOrRateerror());
		dslip.setConstrained(fault.isDipSlipOrRateconstrained());
		slip.setDipSlip(dslip);

		sslip.setValue(fault.getStrikeSlipOrRatevalue());
		sslip.setError(fault.getStrikeSlipOrRateerror());
		sslip.setConstrained(fault.isStrikeSlipOrRateconstrained());
		slip.setStrikeSlip(sslip);

		tslip.setValue(fault.getTensileSlipOrRatevalue());
		tslip.setError(fault.getTensileSlipOrRateerror());
		tslip.setConstrained(fault.isTensileSlipOrRateconstrained());
		slip.setTensileSlip(tslip);

		ftc.setSlip(slip);
		dfault.setFaultTypeChoice(ftc);
	}

	/**
	 * Turns parallel vectors of raw lines into records. vecType1 drives the loop; for types 1 and
	 * -1 the lines at the same index in vecType2 and vecType3 (and in vecType4 to vecType6 for
	 * output files) supply the other components. type 0 means input-file lines and 1 output-file
	 * lines.
	 */
	private void setDispIn(int type, Vector vecType1, Vector vecType2, Vector vecType3, Vector vecType4, Vector vecType5, Vector vecType6){
		for (int i=0; i<vecType1.size(); i++){
			String obsv_data1 = (String)vecType1.elementAt(i);
			StringTokenizer obsvToken =  new StringTokenizer(obsv_data1);
			// The type is re-read from the line itself, so each line is dispatched on its own type
			// rather than on which vector it came from.
			int observType = intInputToken(obsvToken);
			if ((observType == 1) ||(observType == -1)){
				String obsv_data2 = (String) vecType2.elementAt(i);
				String obsv_data3 = (String) vecType3.elementAt(i);
				if (type == 0){
					setDispIn(type, obsv_data1, obsv_data2, obsv_data3, null, null, null);
				}
				else if (type == 1){
					// Output files need adjusted lines at the same index; fewer of them than
					// initial lines makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
					String obsv_data4 = (String)vecType4.elementAt(i);
					String obsv_data5 = (String) vecType5.elementAt(i);
					String obsv_data6 = (String) vecType6.elementAt(i);
					setDispIn(type, obsv_data1, obsv_data2, obsv_data3, obsv_data4, obsv_data5, obsv_data6);
				}
			} 
			else{
				if (type == 0){
					setDispIn(type, obsv_data1, null, null, null, null, null);
				}
				else if (type == 1){
					// Single-component types pair each initial line only with the adjusted line at
					// the same index in vecType4.
					String obsv_data4 = (String)vecType4.elementAt(i);
					setDispIn(type, obsv_data1, null, null, obsv_data4, null, null);
				}
			}
		}
	}

	/**
	 * Builds and appends one record from up to six raw lines. The first three are initial or input
	 * lines for the X, Y and Z components; the last three are adjusted lines for output files.
	 */
	private void setDispIn(int inoutType, String obsv_data1, String obsv_data2, String obsv_data3, String adjobsv_data1, String adjobsv_data2, String adjobsv_data3 ){
		SimplexDisplacement sid= new SimplexDisplacement();
		StringTokenizer obsvToken =  new StringTokenizer(obsv_data1);
		Location2D l2d = new Location2D();
		Displacement3D d3d = new Displacement3D();
		// Input-file columns are type, x, y, value and error, and type 7 adds elevation and
		// azimuth; "1 10.0 20.0 0.5 0.05" gives location (10, 20), X displacement 0.5 and error
		// 0.05.
		if (inoutType == 0){
			int observType = intInputToken(obsvToken);
			sid.setObservType(observType);
			l2d.setXComp(floatInputToken(obsvToken));
			l2d.setYComp(floatInputToken(obsvToken));
			sid.setLocation2D(l2d);
			d3d.setXComp(floatInputToken(obsvToken));
			d3d.setXError(floatInputToken(obsvToken));
			if ((observType == 1) || (observType == -1)) {
				// The Y and Z lines repeat type and location, so three tokens are skipped before
				// their value and error.
				obsvToken =  new StringTokenizer(obsv_data2);
				obsvToken.nextToken();
				obsvToken.nextToken();
				obsvToken.nextToken();
				d3d.setYComp(floatInputToken(obsvToken));
				d3d.setYError(floatInputToken(obsvToken));
				obsvToken =  new StringTokenizer(obsv_data3);
				obsvToken.nextToken();
				obsvToken.nextToken();
				obsvToken.nextToken();
				d3d.setZComp(floatInputToken(obsvToken));
				d3d.setZError(floatInputToken(obsvToken));
			}
			else if (observType == 7){
				InSAR insar = new InSAR();
				insar.setElevation(floatInputToken(obsvToken));
				insar.setAzimuth(floatInputToken(obsvToken));
				sid.setInSAR(insar);
			}
		}
		else if (inoutType == 1){
			// Output-file columns are type, x, y, observed, calculated, residual and error; "1
			// 10.0 20.0 0.5 0.4 0.1 0.05" gives observed 0.5, initial calc 0.4, residual 0.1 and
			// error 0.05.
			int observType = intInputToken(obsvToken);
			sid.setObservType(observType);
			l2d.setXComp(floatInputToken(obsvToken));
			l2d.setYComp(floatInputToken(obsvToken));
			sid.setLocation2D(l2d);
			InitDispParam idp = new InitDispParam();
			// The read order follows the column order, so observed, calc, residual and error must
			// stay in this sequence.
			d3d.setXComp(floatInputToken(obsvToken));
			idp.setXCalc(floatInputToken(obsvToken));
			idp.setXResidual(floatInputToken(obsvToken));
			d3d.setXError(floatInputToken(obsvToken));
			if ((observType == 1) || (observType == -1)) {
				obsvToken =  new StringTokenizer(obsv_data2);
				obsvToken.nextToken();
				obsvToken.nextToken();
				obsvToken.nextToken();
				d3d.setYComp(floatInputToken(obsvToken));
				idp.setYCalc(floatInputToken(obsvToken));
				idp.setYResidual(floatInputToken(obsvToken));
				d3d.setYError(floatInputToken(obsvToken));
				obsvToken =  new StringTokenizer(obsv_data3);
				obsvToken.nextToken();
				obsvToken.nextToken();
				obsvToken.nextToken();
				d3d.setZComp(floatInputToken(obsvToken));
				idp.setZCalc(floatInputToken(obsvToken));
				idp.setZResidual(floatInputToken(obsvToken));
				d3d.setZError(floatInputToken(obsvToken));
			}
			sid.setInitDispParam(idp);
			AdjustDispParam adp = new AdjustDispParam();
			// Adjusted lines repeat type, location and the observed value, so four tokens are
			// skipped; calc and residual are read, and the error column is ignored.
			obsvToken =  new StringTokenizer(adjobsv_data1);
			obsvToken.nextToken();
			obsvToken.nextToken();
			obsvToken.nextToken();
			obsvToken.nextToken();
			adp.setXCalc(floatInputToken(obsvToken));
			adp.setXResidual(floatInputToken(obsvToken));
			if ((observType == 1) || (observType == -1)) {
				obsvToken =  new StringTokenizer(adjobsv_data2);
				obsvToken.nextToken();
				obsvToken.nextToken();
				obsvToken.nextToken();
				obsvToken.nextToken();
				adp.setYCalc(floatInputToken(obsvToken));
				adp.setYResidual(floatInputToken(obsvToken));
				obsvToken =  new StringTokenizer(adjobsv_data3);
				obsvToken.nextToken();
				obsvToken.nextToken();
				obsvToken.nextToken();
				obsvToken.nextToken();
				adp.setZCalc(floatInputToken(obsvToken));
				adp.setZResidual(floatInputToken(obsvToken));
			}
			sid.setAdjustDispParam(adp);
		}
		// Attached in both modes; for single-component types only X and its error are set, and the
		// Y and Z components stay unset.
		sid.setDisplacement3D(d3d);
		// Records are appended in the order the caller passes lines, which is the order the export
		// methods later write them.
		simplexdata.addSimplexDisplacement(sid);
	}

	//valueType: 0 = initial values, 1 = adjusted values, 2 = input file format
	private void getDispOut(int type, int valueType, SimplexDisplacement sid, FileWriter out){
		// Writes one text line for one component of a record. type picks the component (1, -1 and
		// 4 to 7 use X, 2 and -2 use Y, 3 and -3 use Z) and is written as given, so one -1 record
		// can produce its -2 and -3 lines.
		try{
			Location2D l2d = sid.getLocation2D();
			Displacement3D d3d = sid.getDisplacement3D();
			float calc = 0.0f;
			float resid = 0.0f;
			float observ = 0.0f;
			float error = 0.0f;
			float l2dx = l2d.getXComp();
			float l2dy = l2d.getYComp();
			if (valueType == 0){
				InitDispParam idp = sid.getInitDispParam();
				// Reads the initial parameters without a null check, so this mode needs records
				// that carry them.
				if ((type == 1) || (type == -1) ||(type == 4) ||(type == 5) ||(type == 6) || (type ==7) ){
					calc = idp.getXCalc();
					resid = idp.getXResidual();
				}
				else if ((type ==2) || (type== -2)){
					calc = idp.getYCalc();
					resid = idp.getYResidual();
				}
				else if ((type ==3) || (type== -3)){
					calc = idp.getZCalc();
					resid = idp.getZResidual();
				}
			}
			else if (valueType == 1){
				AdjustDispParam adp = sid.getAdjustDispParam();
				if ((type == 1) || (type == -1) ||(type == 4) ||(type ==5) ||(type == 6) || (type ==7) ){
					calc = adp.getXCalc();
					resid = adp.getXResidual();
				}
				else if ((type ==2) || (type== -2)){
					calc = adp.getYCalc();
					resid = adp.getYResidual();
				}
				else if ((type ==3) || (type== -3)){
					calc = adp.getZCalc();
					resid = adp.getZResidual();
				}
			}
			// The observed value and error come from the same component as the calc and residual,
			// whatever valueType is.
			if ((type == 1) || (type == -1) ||(type == 4) ||(type ==5) ||(type == 6) || (type ==7) ){
				observ = d3d.getXComp();
				error = d3d.getXError();
			}
			else if ((type ==2) ||(type== -2)){
				observ = d3d.getYComp();
				error = d3d.getYError();
			}
			else if ((type ==3) ||(type== -3)){
				observ = d3d.getZComp();
				error = d3d.getZError();
			}
			writeInputData(out,type);
			writeInputData(out,l2dx);
			writeInputData(out,l2dy);
			writeInputData(out,observ);
			// Input-file lines omit calc and residual, giving "type x y observed error", which is
			// the layout setDispIn reads in mode 0.
			if (valueType !=2){
				writeInputData(out,calc);
				writeInputData(out,resid);
			}
			writeInputData(out,error);
			// Only input-file type-7 lines carry elevation and azimuth, in the columns setDispIn
			// reads after the error; output-file lines never include them.
			if ((type == 7) && (valueType==2)){
				InSAR insar = sid.getInSAR();
				writeInputData(out, insar.getElevation());
				writeInputData(out, insar.getAzimuth());
			}
			// Every value was followed by a space, so each line ends "... value \n";
			// StringTokenizer on re-import ignores that trailing space.
			out.write("\n");
		}catch (IOException ioe){
			System.out.println("getDispOut::IOExecption: " + ioe);
		}
	}	
}
