/*
 * Checks that a ContextBean's values and child list are stored in its folder and rebuilt by a
 * fresh bean, and that removing a child drops it from the list and deletes its folder.
 */
package SeldaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import extensions.generic.ContextBean;

public class ContextBeanTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each call builds a new bean and restores it from dir, so it sees only what earlier beans
     * stored there.
     */
    static ContextBean restored(String dir) {
        ContextBean bean = new ContextBean();
        bean.init("proj1", dir);
        bean.restoreContext(dir);
        return bean;
    }

    @Test
    public void valuesAndChildrenSurviveRestore() throws Exception {
        String dir = tmp.getRoot().getPath() + "/proj1";
        ContextBean bean = restored(dir);
        assertEquals("None", bean.getContextValue("Parent"));
        bean.setContextValue("code", "disloc");
        for (String child : new String[] {"run1", "run2"}) {
            assertTrue(new ContextBean().createNewContext(dir + "/" + child, child, "proj1"));
            bean.addChildContext(child);
        }

        bean = restored(dir);
        assertEquals("disloc", bean.getContextValue("code"));
        // Children are joined with plus signs in the order added, and CurrentChild holds the last
        // one added.
        assertEquals("run1+run2", bean.getContextValue("Children"));
        assertEquals("run2", bean.getContextValue("CurrentChild"));
        assertFalse(bean.removeChildContext("run3"));
        assertTrue(bean.removeChildContext("run1"));
        assertFalse(new File(dir, "run1").exists());

        assertEquals("run2", restored(dir).getContextValue("Children"));
    }
}
