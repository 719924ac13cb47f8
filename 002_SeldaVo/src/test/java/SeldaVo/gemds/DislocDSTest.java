/*
 * Drives the DislocDS web service end to end. A GCWSServer is started once for the class, and each
 * test gets a fresh session-keeping client stub. Disloc text files written into a temporary folder
 * are imported, saved as XML, reloaded and exported back. The round trips compare the exported
 * text byte for byte with INPUT and OUTPUT, so any change in number formatting or trailing spaces
 * fails them. The flagged and assertFlagged helpers are also used by SimplexDSTest to check
 * per-parameter error and constraint values.
 */
package SeldaVo.gemds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.axis.client.Stub;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import DalroRix.gemds.dislocds.DislocDataImpl;
import DalroRix.gemds.dislocds.DislocDataImplServiceLocator;
import SeldaVo.GCWSServer;
import SeldaVo.gemds.dislocds.DisplacementData;
import SeldaVo.gemds.dislocds.FaultData;
import SeldaVo.gemds.dislocds.FreeObsvPoints;
import SeldaVo.gemds.dislocds.GridObsvPoints;
import SeldaVo.ApplDescImpl2Test;

public class DislocDSTest {

    /** A Disloc input file: origin and grid of observation points, then one fault on two lines. */
    static final String INPUT = "33.5 -117.25 1 \n-10.0 1.0 3 -10.0 1.0 2 \n"
            + "0.0 0.0 45.0 \n1 2.0 60.0 1.0 1.0 1.0 0.5 0.0 10.0 5.0 \n";
    /** A Disloc output file: the fault, then the displacements on a 2 x 2 grid. */
    static final String OUTPUT = "2 2 33.5 -117.25 \n0.0 0.0 45.0 \n2.0 60.0 1.0 1.0 1.0 0.5 0.0 10.0 5.0 \n"
            + "x\ty\tux\tuy\tuz\texx\texy\teyy\n"
            + "-10.0 -10.0 0.1 0.2 0.3 0.01 0.02 0.03 \n-9.0 -10.0 0.4 0.5 0.6 0.0 0.0 0.0 \n"
            + "-10.0 -9.0 0.7 0.8 0.9 0.0 0.0 0.0 \n-9.0 -9.0 1.0 1.1 1.2 0.0 0.0 0.0 \n";

    /**
     * Shared by every test: it is started before the first test and stopped after the last, so all
     * sessions run against one server.
     */
    static GCWSServer gcws;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Replaced before each test, so the server-side document of one test never carries into the
     * next.
     */
    DislocDataImpl ds;

    @BeforeClass
    public static void start() throws Exception {
        gcws = new GCWSServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        gcws.stop();
    }

    @Before
    public void connect() throws Exception {
        // setMaintainSession keeps one server session across this stub's calls, so a document
        // imported by one call is still there for the next writeData or getter.
        ds = new DislocDataImplServiceLocator().getDislocDS(gcws.url("services/DislocDS"));
        ((Stub) ds).setMaintainSession(true);
    }

    /**
     * Writes the text as UTF-8 into the temporary folder and returns the full path, the form the
     * service takes for its file arguments.
     */
    String file(String name, String text) throws Exception {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f.getPath();
    }

    String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
    }

    /**
     * Names a file in the temporary folder without creating it, for outputs and for files meant to
     * be missing.
     */
    String path(String name) {
        return new File(tmp.getRoot(), name).getPath();
    }

    /** The first fault's nine parameters get errors 0.1 to 0.9; the first, third... are not constrained. */
    static String flagged(String xml) {
        // Each pass rewrites the first pair still holding error 0.0 and constrained true, at most
        // 20 characters apart; a rewritten pair no longer matches, so pass i hits the i-th pair.
        // Pass 1 gives error 0.1 and constrained false, pass 2 gives 0.2 and true. With fewer than
        // nine matching pairs, the extra passes leave the text unchanged.
        for (int i = 1; i <= 9; i++) {
            xml = xml.replaceFirst("error>0\\.0<(.{1,20}?)constrained>true<", "error>0." + i + "<$1constrained>" + (i % 2 == 0) + "<");
        }
        return xml;
    }

    /** x, y, depth, dip, width, length and the strike, dip and tensile slips, as flagged() made them. */
    static void assertFlagged(float[] errors, boolean[] constrained) {
        // Index i expects error 0.1 × (i + 1) and constrained only for odd i, matching pass i + 1
        // of flagged(): index 1 expects 0.2 and true.
        for (int i = 0; i < 9; i++) {
            assertEquals(0.1f * (i + 1), errors[i], 1e-6f);
            assertEquals(i % 2 == 1, constrained[i]);
        }
    }

    @Test
    public void inputRoundTrip() throws Exception {
        // Import returns the whole document as XML; 60.0 is the fault's dip from the fault line of
        // INPUT.
        String xml = ds.importInputData(file("disloc.inp", INPUT));
        assertTrue(xml, xml.contains("DislocData") && xml.contains(">60.0<"));
        // Saving, then importing output, then reloading the saved file must bring back the input
        // document, as the comparison with xml checks.
        ds.writeData(path("disloc.xml"));
        ds.importOutputData(file("disloc.out", OUTPUT));
        ds.readData(path("disloc.xml"));
        assertEquals(xml, ds.writeData());
        // Converting the saved XML back to Disloc text must reproduce INPUT exactly, spaces and
        // line ends included.
        ds.exportInputData(path("disloc.xml"), path("back.inp"));
        assertEquals(INPUT, read(path("back.inp")));
    }

    @Test
    public void filesClosedAndFailuresReported() throws Exception {
        // Nothing is imported yet in this session, so the write fails, and isOpen confirms that
        // the failed write holds no handle on the file.
        assertThrows(RemoteException.class, () -> ds.writeData(path("empty.xml")));
        assertFalse(ApplDescImpl2Test.isOpen(path("empty.xml")));
        // The failure message must name the missing file.
        assertTrue(assertThrows(RemoteException.class, () -> ds.importInputData(path("missing.inp")))
                .getMessage().contains("missing.inp"));
        ds.importInputData(file("disloc.inp", INPUT));
        ds.writeData(path("disloc.xml"));
        assertFalse(ApplDescImpl2Test.isOpen(path("disloc.xml")));
        assertThrows(RemoteException.class, () -> ds.exportInputData(path("missing.xml"), path("back.inp")));
        // A failed export must not leave a partial output file behind.
        assertFalse(new File(path("back.inp")).exists());
        // A truncated root tag is not well-formed XML, so the export fails.
        assertThrows(RemoteException.class, () -> ds.exportOutputData(file("bad.xml", "<DislocData"), path("back.out")));
        // The directory no does not exist in the temporary folder, so both writes into it fail.
        assertThrows(RemoteException.class, () -> ds.writeData(path("no/disloc.xml")));
        assertThrows(RemoteException.class, () -> ds.exportInputData(path("disloc.xml"), path("no/back.inp")));
    }

    @Test
    public void outputRoundTrip() throws Exception {
        String xml = ds.importOutputData(file("disloc.out", OUTPUT));
        assertTrue(xml, xml.contains("DislocDisplacement"));
        ds.writeData(path("out.xml"));
        ds.exportOutputData(path("out.xml"), path("back.out"));
        assertEquals(OUTPUT, read(path("back.out")));
    }

    @Test
    public void faults() throws Exception {
        ds.importInputData(file("disloc.inp", INPUT));
        FaultData[] all = ds.getAllFaults();
        // The single fault's latitude 33.5 comes from the origin on the first input line; its dip
        // 60.0 and length 10.0 come from the fault line.
        assertEquals(1, all.length);
        assertEquals(33.5f, all[0].getLatitude(), 0f);
        assertEquals(60.0f, all[0].getDipvalue(), 0f);
        assertEquals(10.0f, all[0].getLengthvalue(), 0f);
        all[0].setXcoordvalue(7.0f);
        // Stores the edited fault under the new name F2; an unknown name then gives null.
        ds.setFault(all[0], "F2");
        assertEquals(7.0f, ds.getFault("F2").getXcoordvalue(), 0f);
        assertNull(ds.getFault("none"));
        ds.setAllFaults(new FaultData[] {all[0], all[0]});
        // The count of 4 shows that setFault and setAllFaults both add: 1 imported, plus F2, plus
        // the two in the array.
        assertEquals(4, ds.getAllFaults().length);
        // A second fault with dip 70.0 is appended to the input; two finds move group(1) to the
        // second FaultName in the written XML, which must name that fault.
        ds.importInputData(file("two.inp", INPUT + "1.0 1.0 30.0 \n1 3.0 70.0 1.0 1.0 1.0 0.5 0.0 10.0 5.0 \n"));
        Matcher names = Pattern.compile("FaultName>([^<]+)<").matcher(ds.writeData());
        names.find();
        names.find();
        assertEquals(70.0f, ds.getFault(names.group(1)).getDipvalue(), 0f);
    }

    @Test
    public void displacements() throws Exception {
        ds.importOutputData(file("disloc.out", OUTPUT));
        DisplacementData[] d = ds.getAllDisplacements();
        assertEquals(4, d.length);
        assertEquals(-9.0f, d[1].getLocXcomp(), 0f);
        assertEquals(0.4f, d[1].getDispXcomp(), 0f);
        // DispZerror takes the last column of a row, 0.03 in the first row of OUTPUT.
        assertEquals(0.03f, d[0].getDispZerror(), 0f);
        // The displacements are added to, not replaced: 4 + 1 = 5, with the copy of row 3 (uz 1.2)
        // last.
        ds.setAllDisplacements(new DisplacementData[] {d[3]});
        d = ds.getAllDisplacements();
        assertEquals(5, d.length);
        assertEquals(1.2f, d[4].getDispZcomp(), 0f);
    }

    @Test
    public void observationPoints() throws Exception {
        ds.importInputData(file("disloc.inp", INPUT));
        // Grid 0 comes from the second input line: x starts at -10.0 with 3 steps.
        GridObsvPoints gop = ds.getGridObsvPoints(0);
        assertEquals(-10.0f, gop.getXstart(), 0f);
        assertEquals(3, gop.getXnsteps());
        gop.setYnsteps(9);
        ds.setGridObsvPoints(0, gop);
        assertEquals(9, ds.getGridObsvPoints(0).getYnsteps());
        FreeObsvPoints p = new FreeObsvPoints();
        p.setXYcoord(1.5f, 2.5f);
        ds.setFreeObsvPoints(1, new FreeObsvPoints[] {p, p});
        FreeObsvPoints[] back = ds.getFreeObsvPoints(1);
        assertEquals(2, back.length);
        assertEquals(2.5f, back[1].getYcoord(), 0f);
    }

    @Test
    public void allInputDataReplacesTheDocument() throws Exception {
        ds.importInputData(file("disloc.inp", INPUT));
        // The flagged XML gives each fault parameter a distinct error and constraint flag, so the
        // values read back by readData can be told apart from the defaults.
        String xml = flagged(ds.writeData());
        ds.readData(file("flagged.xml", xml));
        FaultData[] faults = ds.getAllFaults();
        FaultData f = faults[0];
        assertFlagged(new float[] {f.getXcoorderror(), f.getYcoorderror(), f.getDeptherror(), f.getDiperror(),
                f.getWidtherror(), f.getLengtherror(), f.getStrikeSlipOrRateerror(), f.getDipSlipOrRateerror(),
                f.getTensileSlipOrRateerror()}, new boolean[] {f.isXcoordconstrained(), f.isYcoordconstrained(),
                f.isDepthconstrained(), f.isDipconstrained(), f.isWidthconstrained(), f.isLengthconstrained(),
                f.isStrikeSlipOrRateconstrained(), f.isDipSlipOrRateconstrained(), f.isTensileSlipOrRateconstrained()});
        GridObsvPoints gop = ds.getGridObsvPoints(0);
        // Displacements are loaded only to show that the next call clears them.
        ds.importOutputData(file("disloc.out", OUTPUT));
        // The document is rebuilt from the faults and grid alone: no displacements remain, and the
        // XML equals the flagged document apart from the generated Fault_ names.
        ds.setAllDislocInputData(faults, gop);
        assertEquals(0, ds.getAllDisplacements().length);
        assertEquals(xml.replaceAll("Fault_\\d+", ""), ds.writeData().replaceAll("Fault_\\d+", ""));
        ds.writeData(path("all.xml"));
        // Errors and constraint flags have no place in the Disloc text format, so the export still
        // equals INPUT.
        ds.exportInputData(path("all.xml"), path("back.inp"));
        assertEquals(INPUT, read(path("back.inp")));
    }
}
