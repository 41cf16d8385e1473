package com.test.rommatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Checks R$drawable against the resource table that aapt built from res/, as Android's Resources
 * reads it. Classes compiled against R$drawable carry its numbers, so a drawable that is missing or
 * sits under another id would break them without any compile error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DrawableResourcesTest {
  private static final String PACKAGE = "com.test.rommatch";

  private final Resources resources = RuntimeEnvironment.getApplication().getResources();

  /** Each id gives a drawable and its field's name, and each name gives the id back. */
  @Test
  public void everyFieldResolvesByIdAndByName() throws IllegalAccessException {
    Field[] fields = R$drawable.class.getFields();
    // The count pins the field set, so a drawable added to or dropped from R$drawable fails here
    // even when every remaining field still resolves.
    assertEquals(207, fields.length);
    for (Field field : fields) {
      // The fields are static, so no instance is passed.
      int id = field.getInt(null);
      assertNotNull(field.getName(), resources.getDrawable(id, null));
      assertEquals(field.getName(), resources.getResourceEntryName(id));
      assertEquals(field.getName(), id, resources.getIdentifier(field.getName(), "drawable", PACKAGE));
    }
  }

  /** The gap after abc_btn_check_material holds no drawable, and an unknown name gives no id. */
  @Test
  public void unheldIdAndUnknownNameResolveToNothing() {
    assertThrows(
        Resources.NotFoundException.class,
        () -> resources.getDrawable(R$drawable.abc_btn_check_material + 1, null));
    // getIdentifier reports an unknown name as 0.
    assertEquals(0, resources.getIdentifier("no_such_drawable", "drawable", PACKAGE));
  }
}
