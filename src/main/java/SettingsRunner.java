/*
 * Builds a real Gradle Settings object in-process and runs a script class against it. newSettings
 * borrows the Gradle instance and service registry of a throwaway ProjectBuilder project to drive
 * SettingsFactory. evaluate attaches an in-memory script source, binds the script to a target and
 * services, then runs it. main calls newSettings first, since evaluate needs its settings as
 * target and its services.
 */
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.BasicScript;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.reflect.Instantiator;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does Gradle's part for the settings script: boots Gradle's in-process runtime,
 * creates a real Settings object and runs the script against it.
 */
public class SettingsRunner {

    public static SettingsInternal newSettings() {
        // ProjectBuilder supplies a working Gradle runtime, so no build directory or daemon has to
        // be set up here.
        ProjectInternal project = (ProjectInternal) ProjectBuilder.builder().build();
        GradleInternal gradle = project.getGradle();
        ServiceRegistry services = gradle.getServices();
        // The factory's instantiator and script handler factory come from the same registry as the
        // project, so the settings share its services.
        SettingsFactory factory = new SettingsFactory(services.get(Instantiator.class), services, services.get(ScriptHandlerFactory.class));
        // The project directory serves as the settings directory; createSettings returns a
        // wrapper, and getSettings unwraps the Settings object.
        return factory.createSettings(gradle, project.getProjectDir(), newScriptSource(), services.get(GradleProperties.class),
                gradle.getStartParameter(), gradle.getClassLoaderScope()).getSettings();
    }

    public static Object evaluate(BasicScript script, Object target, ServiceRegistry services) {
        // The source must be set before init and run; an empty in-memory resource named "settings"
        // means no file is read.
        script.setScriptSource(newScriptSource());
        // Property lookups in the script resolve against target, so a target lacking rootProject
        // raises MissingPropertyException from run.
        script.init(target, services);
        return script.run();
    }

    private static TextResourceScriptSource newScriptSource() {
        return new TextResourceScriptSource(new StringTextResource("settings", ""));
    }

    public static void main(String[] args) {
        SettingsInternal settings = newSettings();
        settings_50ctsj203kxgjxwzgd3lwiivz script = new settings_50ctsj203kxgjxwzgd3lwiivz();
        evaluate(script, settings, settings.getServices());
        System.out.println("root project: " + settings.getRootProject().getName());
        // Prints the origin identifier Gradle reads from the script class.
        System.out.println("origin: " + ScriptOriginUtil.getOriginClassIdentifier(script));
    }
}
