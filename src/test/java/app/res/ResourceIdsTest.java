/*
 * Checks by reflection that each public static int in the holder classes equals the R field of the
 * same name, and that the resource behind that number carries that name. The holders table pairs
 * each holder class with its R class. A name with no R counterpart is skipped, and the final count
 * stops the test from passing when nothing was compared.
 */
package app.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.fensavia.circletext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The numbers written in the *Ids classes are the ones the build gave the resources of the same name. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void idsClassesMatchGeneratedResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Object[][] holders = {
                {AnimIds.class, R.anim.class}, {ActionIds.class, R.array.class}, {ColorIds.class, R.color.class},
                {DimenIds.class, R.dimen.class}, {LayoutIds.class, R.layout.class}, {StringIds.class, R.string.class},
                {StyleIds.class, R.style.class}};
        int matched = 0;
        for (Object[] holder : holders) {
            for (Field field : ((Class<?>) holder[0]).getFields()) {
                // Instance fields and fields of any type other than int are passed over.
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) continue;
                Field generated;
                try {
                    generated = ((Class<?>) holder[1]).getField(field.getName());
                } catch (NoSuchFieldException absent) {
                    continue;
                }
                int id = field.getInt(null);
                String where = ((Class<?>) holder[0]).getSimpleName() + "." + field.getName();
                assertEquals(where, generated.getInt(null), id);
                // R turns dots in resource names into underscores, so a style named Base.Text is
                // compared as Base_Text.
                assertEquals(where, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                matched++;
            }
        }
        // Without this floor, holders whose names matched no R field at all would pass silently.
        assertTrue("resources matched: " + matched, matched > 100);
        assertEquals(0x7f0e003d, R.string.app_name);
    }
}
