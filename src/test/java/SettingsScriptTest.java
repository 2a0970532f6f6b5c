/*
 * Tests the runner end to end: fresh settings per run, the origin identifier Gradle reads, and how
 * a wrong target fails.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import groovy.lang.MissingPropertyException;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.junit.Test;

public class SettingsScriptTest {

    @Test
    public void eachRunNamesItsOwnRootProject() {
        // Two runs, each on new settings, check that the change holds on every fresh object, not
        // just the first.
        for (int i = 0; i < 2; i++) {
            SettingsInternal settings = SettingsRunner.newSettings();
            String before = settings.getRootProject().getName();
            Object name = SettingsRunner.evaluate(new settings_50ctsj203kxgjxwzgd3lwiivz(), settings, settings.getServices());
            // The script's return value must differ from the default name and then match the root
            // project's name afterwards.
            assertNotEquals(before, name);
            assertEquals(name, settings.getRootProject().getName());
        }
    }

    @Test
    public void gradleReadsTheOrigin() {
        assertEquals("_BuildScript__2fd1fab27073614cc357a25ece812e3c",
                ScriptOriginUtil.getOriginClassIdentifier(new settings_50ctsj203kxgjxwzgd3lwiivz()));
    }

    @Test
    public void missingRootProjectReachesTheCaller() {
        SettingsInternal settings = SettingsRunner.newSettings();
        try {
            // A plain Object has no rootProject property, so evaluate must let the exception
            // through instead of returning.
            SettingsRunner.evaluate(new settings_50ctsj203kxgjxwzgd3lwiivz(), new Object(), settings.getServices());
            fail();
        } catch (MissingPropertyException e) {
            assertEquals("rootProject", e.getProperty());
        }
    }
}
