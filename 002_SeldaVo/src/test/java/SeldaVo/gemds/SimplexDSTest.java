/*
 * Exercises the SimplexDS service through raw Axis calls that share one session per test. Simplex
 * input and output text written to a temporary folder is imported, saved as XML, reloaded and
 * exported, and the result must match the original text exactly. Beans travel through type
 * mappings registered on every call. Returned arrays come back as plain objects that
 * JavaUtils.convert turns into typed arrays. The fault checks reuse DislocDSTest's flagged and
 * assertFlagged helpers.
 */
package SeldaVo.gemds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.utils.JavaUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

import SeldaVo.GCWSServer;
import SeldaVo.gemds.simplexds.CodeParameter;
import SeldaVo.gemds.simplexds.DisplacementData;
import SeldaVo.gemds.simplexds.FaultData;
import SeldaVo.gemds.simplexds.FaultParameter;
import SeldaVo.ApplDescImpl2Test;

/** SimplexDS has no client classes: it is called with plain Axis Calls that keep the session. */
public class SimplexDSTest {

    /** A Simplex input file: one fault (nine parameters), code parameters, a 3-D and an InSAR point. */
    static final String INPUT = "1 \n\n1 1 0.0 \n2 1 0.0 \n3 0 45.0 \n4 0 60.0 \n5 1 2.0 \n6 0 5.0 \n"
            + "7 0 10.0 \n8 1 1.0 \n9 1 0.5 \n\n4 \n100.0 500 10\n\n"
            + "1 1.0 2.0 0.1 0.01 \n2 1.0 2.0 0.2 0.01 \n3 1.0 2.0 0.3 0.01 \n"
            + "7 3.0 4.0 0.05 0.02 30.0 120.0 \n";
    /** A Simplex output file: initial residuals, the fault, adjusted residuals, best chi-square. */
    static final String OUTPUT = "Residual displacements:\ntype\txloc\tyloc\tobserv\tcalc\to-c\terror\n"
            + "4 1.0 2.0 0.1 0.2 -0.1 0.01 \n\nFault #1 \nx = 0.0 \ny = 0.0 \nstrike = 45.0 \n"
            + "dip = 60.0 \ndepth = 2.0 \nwidth = 5.0 \nlength = 10.0 \nstrike-slip = 1.0 \n"
            + "dip-slip = 0.5 \n\nResidual displacements:\ntype\txloc\tyloc\tobserv\tcalc\to-c\terror\n"
            + "4 1.0 2.0 0.1 0.12 -0.02 0.01 \n\n******* best-ever solution ********\n"
            + "best-ever chi-square (yb) = 12.5 ";

    static GCWSServer gcws;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit builds a new test instance for each test, and with it a new Service, so each test
     * starts its own server session; every call in a test goes through this one Service.
     */
    Service session = new Service();

    @BeforeClass
    public static void start() throws Exception {
        gcws = new GCWSServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        gcws.stop();
    }

    Object call(String operation, Object... args) throws Exception {
        // A new Call is made for each operation from the shared Service and keeps the session, so
        // state set on the server by one call is seen by the next.
        Call call = (Call) session.createCall();
        call.setMaintainSession(true);
        call.setTargetEndpointAddress(gcws.url("services/SimplexDS"));
        // The four bean types are mapped to their simple class names in the service namespace, so
        // Axis can serialize the beans sent and deserialize the ones returned.
        Class[] beans = {FaultData.class, DisplacementData.class, FaultParameter.class, CodeParameter.class};
        for (Class bean : beans) {
            call.registerTypeMapping(bean, new QName("http://simplexds.gemds.SeldaVo", bean.getSimpleName()),
                    BeanSerializerFactory.class, BeanDeserializerFactory.class);
        }
        // The operation is named by the method name in the urn:GatewayWS namespace, and each
        // vararg becomes one parameter of the call.
        call.setOperationName(new QName("urn:GatewayWS", operation));
        return call.invoke(args);
    }

    String file(String name, String text) throws Exception {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f.getPath();
    }

    String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
    }

    String path(String name) {
        return new File(tmp.getRoot(), name).getPath();
    }

    /** Parses the XML as any namespace-aware reader does: an unbound prefix fails. */
    static void parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness makes an unbound prefix a parse error, which a plain parser would
        // let through.
        f.setNamespaceAware(true);
        f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    @Test
    public void inputRoundTrip() throws Exception {
        String xml = (String) call("importInputData", file("simplex.inp", INPUT));
        assertTrue(xml, xml.contains("SimplexData") && xml.contains(">500<"));
        assertThrows(AxisFault.class, () -> call("importInputData", path("missing.inp")));
        // Both the returned XML and the saved file must parse with namespaces on.
        parse(xml);
        call("writeData", path("simplex.xml"));
        parse(read(path("simplex.xml")));
        call("importOutputData", file("simplex.out", OUTPUT));
        // The output import in between must not change the input document saved earlier: exporting
        // the saved file gives INPUT back.
        call("exportInputData", path("simplex.xml"), path("back.inp"));
        assertEquals(INPUT, read(path("back.inp")));
    }

    @Test
    public void filesClosedAndFailuresReported() throws Exception {
        // Writing before anything is imported fails, and the target file is left without an open
        // handle.
        assertThrows(AxisFault.class, () -> call("writeData", path("empty.xml")));
        assertFalse(ApplDescImpl2Test.isOpen(path("empty.xml")));
        call("importInputData", file("simplex.inp", INPUT));
        call("writeData", path("simplex.xml"));
        assertFalse(ApplDescImpl2Test.isOpen(path("simplex.xml")));
        assertThrows(AxisFault.class, () -> call("importOutputData", path("missing.out")));
        assertThrows(AxisFault.class, () -> call("exportInputData", path("missing.xml"), path("back.inp")));
        assertFalse(new File(path("back.inp")).exists());
        // readData fails on a truncated root tag.
        assertThrows(AxisFault.class, () -> call("readData", file("bad.xml", "<SimplexData")));
        assertThrows(AxisFault.class, () -> call("writeData", path("no/simplex.xml")));
        assertThrows(AxisFault.class, () -> call("exportOutputData", path("simplex.xml"), path("no/back.out")));
    }

    @Test
    public void outputAndBestChi2() throws Exception {
        call("importOutputData", file("simplex.out", OUTPUT));
        // 12.5 is read from the last line of OUTPUT; getBestchi2 returns a Double.
        assertEquals(12.5, (Double) call("getBestchi2"), 0);
        call("writeData", path("out.xml"));
        call("exportOutputData", path("out.xml"), path("back.out"));
        assertEquals(OUTPUT, read(path("back.out")));
        // Changing the value changes only the number in the last line of the exported output.
        call("setBestchi2", new Double(3.25));
        call("writeData", path("out.xml"));
        call("exportOutputData", path("out.xml"), path("back.out"));
        assertTrue(read(path("back.out")).endsWith("(yb) = 3.25 "));
    }

    @Test
    public void faultsDisplacementsAndParameters() throws Exception {
        call("importInputData", file("simplex.inp", INPUT));
        String xml = DislocDSTest.flagged((String) call("writeData"));
        call("readData", file("flagged.xml", xml));
        // The call returns a plain object array; JavaUtils.convert copies it into FaultData[].
        FaultData[] faults = (FaultData[]) JavaUtils.convert(call("getAllFaults"), FaultData[].class);
        assertEquals(60.0f, faults[0].getDipvalue(), 0f);
        FaultData f = faults[0];
        DislocDSTest.assertFlagged(new float[] {f.getXcoorderror(), f.getYcoorderror(), f.getDeptherror(),
                f.getDiperror(), f.getWidtherror(), f.getLengtherror(), f.getStrikeSlipOrRateerror(),
                f.getDipSlipOrRateerror(), f.getTensileSlipOrRateerror()}, new boolean[] {f.isXcoordconstrained(),
                f.isYcoordconstrained(), f.isDepthconstrained(), f.isDipconstrained(), f.isWidthconstrained(),
                f.isLengthconstrained(), f.isStrikeSlipOrRateconstrained(), f.isDipSlipOrRateconstrained(),
                f.isTensileSlipOrRateconstrained()});
        DisplacementData[] disps = (DisplacementData[]) JavaUtils.convert(call("getAllDisplacements"), DisplacementData[].class);
        // The type 1, 2 and 3 lines at (1.0, 2.0) become one displacement whose z part is the type
        // 3 value 0.3; the type 7 line, with azimuth 120.0, is the second.
        assertEquals(2, disps.length);
        assertEquals(0.3f, disps[0].getDispZcomp(), 0f);
        assertEquals(7, disps[1].getObservType());
        assertEquals(120.0f, disps[1].getAzimuth(), 0f);
        // Fault 0 has nine parameter lines; the third, 3 0 45.0, has activity flag 0.
        FaultParameter[] params = (FaultParameter[]) JavaUtils.convert(call("getFaultParameter", 0), FaultParameter[].class);
        assertEquals(9, params.length);
        assertEquals(0, params[2].getActiveparam());
        CodeParameter code = (CodeParameter) call("getCodeParameter");
        assertEquals(500, code.getMaxiter());

        faults[0].setXcoordvalue(7.0f);
        call("setFault", faults[0], "F2");
        assertEquals(7.0f, ((FaultData) call("getFault", "F2")).getXcoordvalue(), 0f);
        FaultData other = new FaultData();
        other.setXcoordvalue(9.0f);
        // The (Object) cast passes the array as one argument instead of spreading it over the
        // varargs.
        call("setAllFaults", (Object) new FaultData[] {faults[0], other});
        // Splitting on FaultName> also cuts at every closing tag, so the last piece follows the
        // last closing tag and the piece before it starts with the last fault's name; stripping
        // from its first < leaves just that name.
        String[] names = ((String) call("writeData")).split("FaultName>");
        String last = names[names.length - 2].replaceAll("<.*", "");
        assertEquals(9.0f, ((FaultData) call("getFault", last)).getXcoordvalue(), 0f);
        // Restores the imported x, so the rebuilt document can match the original.
        faults[0].setXcoordvalue(0.0f);

        // The rebuilt document must drop the F2 and extra faults added above: after these calls
        // the XML matches the flagged document once the generated Fault_ names and the
        // displacement elements are removed.
        call("setAllSimplexInputData", faults, disps);
        call("setFaultParameter", 0, params);
        call("setCodeParameter", code);
        String back = (String) call("writeData"); // displacements come back with zero-valued parts added
        assertEquals(xml.replaceAll("Fault_\\d+|<SimplexDisplacement>.*</SimplexDisplacement>", ""),
                back.replaceAll("Fault_\\d+|<SimplexDisplacement>.*</SimplexDisplacement>", ""));
        call("writeData", path("all.xml"));
        call("exportInputData", path("all.xml"), path("back.inp"));
        // Faults, displacements, fault parameters and code parameters set through the setters must
        // export to the same Simplex text as the import.
        assertEquals(INPUT, read(path("back.inp")));
    }
}
