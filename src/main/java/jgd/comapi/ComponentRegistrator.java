package jgd.comapi;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComFailException;
import com.jacob.com.Dispatch;
import com.jacob.com.SafeArray;
import com.jacob.com.Variant;

import java.io.File;
import java.lang.reflect.Field;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p><font face="Arial, Helvetica, sans-serif" size="3"> Class
 * dealing with registering / unregistering a new COM component with the GD
 * API.
 */
public class ComponentRegistrator {
	protected static Log log = LogFactory.getLog(ComponentRegistrator.class);

	public static final String LIB_PATH_KEY = "java.library.path";

	public static final String DEFAULT_GUID = "{488A5393-D843-4f60-A357-68EC5BA63C92}";

	protected String jacobDLLPath = null;

	protected String myGUID = null;

	/**
	 * Add path point to the java path where the OS can find the jacob library.
	 * When using Eclipse the path will be added in the RUN desired run
	 * configuration as arguments and the JVM argument
	 * -Djava.library.path=mypath would look like:
	 * <pre>
	 * -Djava.library.path=C:\Projects\projectX\lib;
	 * </pre>
	 * Notice the ';' at the end of this path,
	 * this is needed by the OS and will be added automatically and therefore you 
	 * should omit the ';' here in the program arguments.
	 *
	 * @param path to add.
	 */
	protected static void addLibraryPath(String path) {
		log.debug("addLibraryPath(newPath="+path+") was called");
		if(path != null) {
			// The new entry is appended after a ";" separator. For example, "C:\lib" plus
			// "D:\jacob\" gives "C:\lib;D:\jacob\".
			String pathSeparated = System.getProperty(LIB_PATH_KEY)+";";
			System.setProperty(LIB_PATH_KEY, pathSeparated+path);
			try {
				// Reset the cached library paths so the new path is picked up
				Field fieldSysPath = ClassLoader.class.getDeclaredField("sys_paths");
				fieldSysPath.setAccessible(true);
				if(fieldSysPath != null) {
					// Clearing the class loader's cached "sys_paths" makes the next native library
					// load rebuild its search path from java.library.path. Without this, a
					// property change made after startup is not seen.
					fieldSysPath.set(System.class.getClassLoader(), null);
				}
			} catch (Exception argh) {
				// Reflection failures are only logged, so the path property is still changed even
				// if the cache reset fails.
				log.error("Exception during main(argv): ", argh);
			}
		}
	}

	/**
	 * Default constructor that sets default GUID and adds the path where the 
	 * jacob.dll file resides to the java lib reference path for the application.
	 * If this class is used with the Eclipse IDE this can only be done with 
	 * setting the JVM argument -Djava.library.path=C:\Projects\projectX\lib
	 * 
	 * @param jacobDLLPath path to the folder with the jacob.dll file without file name.
	 */
	public ComponentRegistrator(String jacobDLLPath) {
		this(jacobDLLPath, DEFAULT_GUID);
	}
	
	/**
	 * See CTOR: ComponentRegistrator(String)
	 */
	public ComponentRegistrator(String jacobDLLPath, String myGUID) {
		this.jacobDLLPath = jacobDLLPath;
		// The folder is joined directly to the file name, so it must end with a separator.
		// "C:\lib\" checks "C:\lib\jacob.dll", but "C:\lib" checks "C:\libjacob.dll".
		String jacobDLLPathAndFile = jacobDLLPath+"jacob.dll";
		if(!(new File(jacobDLLPathAndFile)).canRead()) {
			String msg = "No such directory and/or file: ["+jacobDLLPathAndFile+"]";
			log.error(msg);
			throw new IllegalArgumentException(msg);
		}
		// The library path is only extended after the file check passes. A missing or unreadable
		// jacob.dll throws IllegalArgumentException before any path change.
		addLibraryPath(jacobDLLPath);
		this.myGUID = myGUID;
	}

	/**
	 * Return the GUID that is used for this COM API by the GD service.
	 */
	public String getGUID() {
		return myGUID;
	}
	
	/**
	 * Flat list of alternating names and values: three pairs, six entries in all.
	 */
	public String[] getQueryComponentDescriptionArray() {
		return new String[] {
				"Title", "GDS Java API 2.0",
				"Description", "Java API for searching via Google Desktop",  
				"Icon", ""};
	}
	
	/**
	 * Will register the component.
	 */
	public String registerQueryComponent(String guid) {
		log.debug("registerQueryComponent(GUID="+guid+") was called");
		// A null GUID returns null without contacting Google Desktop.
		if(guid == null) return null;
		Variant v = null;
		ActiveXComponent registrar = new ActiveXComponent("GoogleDesktop.Registrar");

		Variant comGUIDVariant = new Variant();
		comGUIDVariant.putString(guid);

		Variant[] strVariants = JacobToolkit.getVariantStringArray(getQueryComponentDescriptionArray());
		
		// One VARIANT slot per string, so the array length matches the description array (6).
		SafeArray safeArray = new SafeArray(Variant.VariantVariant, strVariants.length);
		JacobToolkit.fillSafeArray(safeArray, strVariants);
		
		Variant descVar = new Variant();
		descVar.putSafeArray(safeArray);

		// Registration must follow this order: start, get the query registration interface,
		// register the plugin, then finish.
		registrar.invoke("StartComponentRegistration", comGUIDVariant, descVar);

		Variant regInterfVar = new Variant();
		regInterfVar.putString("GoogleDesktop.QueryRegistration");
		Variant outVar = registrar.invoke("GetRegistrationInterface", regInterfVar);

		if(outVar != null) {
			Dispatch queryRegDispatch = outVar.getDispatch();
			if(queryRegDispatch != null) {
				ActiveXComponent queryRegComponent = new ActiveXComponent(queryRegDispatch);
				v = queryRegComponent.invoke("RegisterPlugin", comGUIDVariant, new Variant(true));
				
				// A failing finish call is only logged, so registering an already registered GUID
				// does not throw.
				try {
					registrar.invoke("FinishComponentRegistration");
				} catch(ComFailException cfe) {
					log.warn("Call to GoogleDesktop.Registrar.FinishComponentRegistration "+
					"failed - probably because a component with GUID=["+guid+"] has allready "+
					"been registered");
				}
			}
		}
		return v == null ? null : v.toString();
	}

	/**
	 * Unregisters the component with the given GUID from GD.
	 */
	public void unregisterQueryComponent(String guid) {
		log.debug("unregisterQueryComponent(GUID="+guid+") was called");
		if(guid == null) return;
		ActiveXComponent registrar = new ActiveXComponent("GoogleDesktop.Registrar");
		Variant comGUIDVariant = new Variant();
		comGUIDVariant.putString(guid);
		registrar.invoke("UnregisterComponent", comGUIDVariant);
	}

	/**
	 * @return Returns a string describing this.
	 */
	public String toString() {
		return getClass().getName()+"@"+hashCode()
			+"{jacobDLLPath="+jacobDLLPath+", GUID="+getGUID()+"}";
	}
}
