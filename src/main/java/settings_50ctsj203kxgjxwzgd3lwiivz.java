/*
 * Sets the Gradle root project's name to ical4j when run as a settings script. run gets
 * rootProject through a Groovy call site, sets its name through a Gradle interceptor, and rethrows
 * any failure as unchecked. Call sites are built lazily, instrumented, and cached behind a soft
 * reference so they can be rebuilt after the garbage collector clears them.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.declarations.GroovyDynamicDispatchInterceptors;
import org.gradle.internal.scripts.ScriptOrigin;

public class settings_50ctsj203kxgjxwzgd3lwiivz  extends SettingsScript implements ScriptOrigin {

    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "2fd1fab27073614cc357a25ece812e3c";

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    /**
     * Held softly so the cache can be reclaimed under memory pressure; $getCallSiteArray rebuilds
     * it when cleared.
     */
    private static SoftReference $callSiteArray;

    public settings_50ctsj203kxgjxwzgd3lwiivz() {
        $getCallSiteArray();
    }

    @Override
    public Object run()   {
        CallSite[] callSites = $getCallSiteArray();
        // Sets rootProject.name
        String projectName = "ical4j";
        try {
            // callSites[0] reads the rootProject property of this script, as named in
            // $createCallSiteArray_1; the interceptor then sets that object's name to projectName.
            GroovyDynamicDispatchInterceptors.intercept_setProperty(projectName, null, callSites[0].callGroovyObjectGetProperty(this), "name", "settings_50ctsj203kxgjxwzgd3lwiivz");
        } catch (Throwable t) {
            // Checked throwables cannot be declared by run, so they are rethrown unchecked.
            throw UncheckedException.throwAsUncheckedException(t);
        }
        return projectName;
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get a freshly initialised metaclass; only this exact class uses the cached
        // ClassInfo.
        if (this.getClass() != settings_50ctsj203kxgjxwzgd3lwiivz.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
            }

            return info.getMetaClass();
        }
    }

    private static void $createCallSiteArray_1(String[] names) {
        // Index 0 must match callSites[0] in run.
        names[0] = "rootProject";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[1];
        $createCallSiteArray_1(names);
        return new CallSiteArray(settings_50ctsj203kxgjxwzgd3lwiivz.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // Rebuilds when the array was never created or its reference was cleared; otherwise the
        // assignment in the condition keeps the live array.
        if ($callSiteArray == null || (array = (CallSiteArray)($callSiteArray.get())) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // Instrumentation is applied before the array is cached.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
