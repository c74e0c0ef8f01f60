/*
 * Uses Robolectric to check that the app's generated resource table, manifest entries and resource
 * values resolve as expected. All tests share the application context and its Resources from the
 * fields. The first test walks every nested R class by reflection, and the rest compare fixed
 * expected values.
 */
package com.alneno.intrapresensi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Each nested class of R holds one resource type, and its simple name (e.g. string,
        // drawable) must equal the type name Resources reports.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so no instance is passed.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Resource names may contain dots that become underscores in R field names, e.g.
                // Theme.App.SplashScreen becomes Theme_App_SplashScreen.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                if (type == R.drawable.class || type == R.mipmap.class) assertNotNull(context.getDrawable(id));
                // Opening the raw stream throws if the resource cannot be read; closing it
                // releases the stream.
                if (type == R.raw.class) res.openRawResource(id).close();
            }
        }
    }

    @Test
    public void manifestLoadsTheApplication() {
        ApplicationInfo app = context.getApplicationInfo();
        assertEquals("Intra Presensi", app.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.style.AppTheme, app.theme);
        assertEquals(R.mipmap.ic_launcher, app.icon);
    }

    @Test
    public void valuesReadBack() {
        assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
        assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
        assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
        assertEquals("light", res.getString(R.string.expo_system_ui_user_interface_style));
        assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
        assertEquals(0xffffffff, res.getColor(R.color.colorPrimaryDark, null));
        assertEquals(0xffffffff, res.getColor(R.color.splashscreen_background, null));
        assertEquals(0xffffffff, res.getColor(R.color.iconBackground, null));
    }

    @Test
    public void splashThemeResolves() {
        Resources.Theme theme = res.newTheme();
        // Passing true lets this style override any attributes already set on the fresh theme.
        theme.applyStyle(R.style.Theme_App_SplashScreen, true);
        // TypedArray indexes follow this array's order, so indexes 0 to 2 below map to these three
        // attributes. A missing attribute falls back to the default 0 and fails the assertion.
        TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary,
                android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
        assertEquals(0xff023c69, a.getColor(0, 0));
        assertEquals(0xffffffff, a.getColor(1, 0));
        assertEquals(R.drawable.splashscreen_logo, a.getResourceId(2, 0));
        // Recycling happens only after all assertions pass.
        a.recycle();
    }
}
