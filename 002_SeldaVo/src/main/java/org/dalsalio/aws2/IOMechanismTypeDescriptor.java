/*
 * Tells Castor how IOMechanismType maps to XML: the constructor registers two element field
 * descriptors, each with an anonymous handler that reads and writes the object through its public
 * accessors, and declares their order as a sequence. The Class objects it needs are loaded lazily
 * through loadClass and cached in static fields. The remaining methods return fixed metadata, with
 * the descriptor itself serving as the type validator.
 */
package org.dalsalio.aws2;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.dalsalio.aws2.types.SimpleMechanism;

public class IOMechanismTypeDescriptor extends XMLClassDescriptorImpl
{
    private String nsPrefix;
    private String nsURI;
    private String xmlName;
    private XMLFieldDescriptor identity;
    /**
     * Caches for Class objects; each starts null and is filled by loadClass the first time its
     * guard expression runs.
     */
    static Class class$org$gateway$aws2$types$SimpleMechanism;
    static Class class$org$gateway$aws2$RemoteMech;
    static Class class$org$gateway$aws2$IOMechanismType;
    
    public IOMechanismTypeDescriptor() {
        super();
        this.nsPrefix = null;
        this.nsURI = "http://grids.ucs.indiana.edu:8005/GCWS/Schema/Appl2";
        this.xmlName = "IOMechanismType";
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;
        // A sequence compositor means the elements are expected in the order their descriptors are
        // added below, localMech before remoteMech.
        this.setCompositorAsSequence();
        // localMech: required, enumerated element
        desc = new XMLFieldDescriptorImpl((IOMechanismTypeDescriptor.class$org$gateway$aws2$types$SimpleMechanism == null) ? (IOMechanismTypeDescriptor.class$org$gateway$aws2$types$SimpleMechanism = loadClass("org.dalsalio.aws2.types.SimpleMechanism")) : IOMechanismTypeDescriptor.class$org$gateway$aws2$types$SimpleMechanism, "_localMech", "localMech", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final IOMechanismType target = (IOMechanismType)object;
                return target.getLocalMech();
            }
            
            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final IOMechanismType target = (IOMechanismType)object;
                    target.setLocalMech((SimpleMechanism)value);
                }
                catch (Exception ex) {
                    // Wraps any failure, such as a value that is not a SimpleMechanism, into
                    // IllegalStateException carrying only the original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            
            // Returns null because the value is not built as a child object; the EnumFieldHandler
            // wrapping this handler converts the element text into a SimpleMechanism.
            public Object newInstance(final Object parent) {
                return null;
            }
        };
        desc.setHandler(new EnumFieldHandler((IOMechanismTypeDescriptor.class$org$gateway$aws2$types$SimpleMechanism == null) ? (IOMechanismTypeDescriptor.class$org$gateway$aws2$types$SimpleMechanism = loadClass("org.dalsalio.aws2.types.SimpleMechanism")) : IOMechanismTypeDescriptor.class$org$gateway$aws2$types$SimpleMechanism, handler));
        desc.setImmutable(true);
        desc.setNameSpaceURI("http://grids.ucs.indiana.edu:8005/GCWS/Schema/Appl2");
        desc.setRequired(true);
        desc.setMultivalued(false);
        this.addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // minOccurs 1, together with setRequired, makes validation fail when localMech is absent.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        // remoteMech: optional, multivalued element
        desc = new XMLFieldDescriptorImpl((IOMechanismTypeDescriptor.class$org$gateway$aws2$RemoteMech == null) ? (IOMechanismTypeDescriptor.class$org$gateway$aws2$RemoteMech = loadClass("org.dalsalio.aws2.RemoteMech")) : IOMechanismTypeDescriptor.class$org$gateway$aws2$RemoteMech, "_remoteMechList", "remoteMech", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final IOMechanismType target = (IOMechanismType)object;
                // Returns the array copy from getRemoteMech, so marshalling sees a snapshot of the
                // list.
                return target.getRemoteMech();
            }
            
            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final IOMechanismType target = (IOMechanismType)object;
                    // Castor calls this once per remoteMech element, so appending through
                    // addRemoteMech keeps document order; it never clears entries already in the
                    // list.
                    target.addRemoteMech((RemoteMech)value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            
            public Object newInstance(final Object parent) {
                // Supplies the empty RemoteMech that Castor fills from the element's content
                // before passing it to setValue.
                return new RemoteMech();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://grids.ucs.indiana.edu:8005/GCWS/Schema/Appl2");
        desc.setMultivalued(true);
        this.addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // minOccurs 0 lets an object with an empty remoteMech list pass validation.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }
    
    /**
     * No access mode, parent descriptor or identity field is defined here; identity is never
     * assigned, so getIdentity returns null.
     */
    public AccessMode getAccessMode() {
        return null;
    }
    
    public ClassDescriptor getExtends() {
        return null;
    }
    
    public FieldDescriptor getIdentity() {
        return this.identity;
    }
    
    public Class getJavaClass() {
        return (IOMechanismTypeDescriptor.class$org$gateway$aws2$IOMechanismType == null) ? (IOMechanismTypeDescriptor.class$org$gateway$aws2$IOMechanismType = loadClass("org.dalsalio.aws2.IOMechanismType")) : IOMechanismTypeDescriptor.class$org$gateway$aws2$IOMechanismType;
    }
    
    public String getNameSpacePrefix() {
        return this.nsPrefix;
    }
    
    public String getNameSpaceURI() {
        return this.nsURI;
    }
    
    /**
     * The descriptor is its own TypeValidator, so Castor validates IOMechanismType using the field
     * validators registered in the constructor.
     */
    public TypeValidator getValidator() {
        return this;
    }
    
    public String getXMLName() {
        return this.xmlName;
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so callers of the class-resolving
     * expressions need no checked exception handling.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
