/*
 * Robolectric tests check the app's generated resources against its manifest and styleables. They
 * cover the manifest's label, icon, theme and Play services metadata, that every resource id names
 * its own entry, and that the AdsAttrs styleable reads ad attributes.
 */
package com.cysaLia.rallyracing3d2018;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void startsFromManifest() throws Exception {
		ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		assertEquals("Program", context.getString(info.labelRes));
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.style.UnityThemeSelector, info.theme);
		// The manifest metadata must resolve to the same number as this integer resource.
		assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
	}

	@Test
	public void idsNameTheirResources() throws Exception {
		for (Class<?> type : R.class.getClasses()) {
			// Styleable fields hold int arrays and attribute indexes rather than resource ids, so
			// getInt would throw or look up wrong names.
			if (type == R.styleable.class) continue;
			for (Field field : type.getFields()) {
				// Entry names may contain dots that field names turn into underscores, so an entry
				// "a.b" matches field a_b.
				assertEquals(field.getName(), context.getResources().getResourceEntryName(field.getInt(null)).replace('.', '_'));
			}
		}
	}

	@Test
	public void adsAttrsReadsAdViewAttributes() {
		// Literal attribute values let each indexed read be checked against what was set.
		TypedArray array = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
			.addAttribute(R.attr.adSize, "size").addAttribute(R.attr.adSizes, "sizes")
			.addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
		assertEquals("size", array.getString(R.styleable.AdsAttrs_adSize));
		assertEquals("sizes", array.getString(R.styleable.AdsAttrs_adSizes));
		assertEquals("unit", array.getString(R.styleable.AdsAttrs_adUnitId));
	}
}
