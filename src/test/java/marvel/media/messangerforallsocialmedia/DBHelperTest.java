// DBHelper: add, check, read all, update, delete and count on the package table.
package marvel.media.messangerforallsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Test
    public void addCheckUpdateDeleteCount() {
        // Robolectric gives each test a fresh application, so the table starts empty here.
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        db.AddPackage(new EntityInstallInfo("", "0", "com.whatsapp"));
        db.AddPackage(new EntityInstallInfo("", "0", "org.telegram.messenger"));
        // A second add for an existing package leaves the count at 2, so AddPackage does not
        // create a duplicate row.
        db.AddPackage(new EntityInstallInfo("2024-01-01 : 10-00", "9", "com.whatsapp"));
        assertEquals(2, db.GetPackageCount());
        assertTrue(db.CheckPackage("com.whatsapp"));
        assertFalse(db.CheckPackage("com.viber.voip"));

        // UpdatePackage returns the number of rows changed: 1 for a stored package, 0 for one
        // never added.
        assertEquals(1, db.UpdatePackage(new EntityInstallInfo("2024-05-06 : 07-08", "4", "com.whatsapp")));
        assertEquals(0, db.UpdatePackage(new EntityInstallInfo("x", "1", "com.viber.voip")));
        List<EntityInstallInfo> all = db.GetAllPackage();
        // WhatsApp is the first row and carries the updated open date and count, not the values of
        // its repeated add.
        assertEquals("com.whatsapp", all.get(0).getPackageName());
        assertEquals("2024-05-06 : 07-08", all.get(0).getDateOpen());
        assertEquals("4", all.get(0).getTimeOpen());

        db.DeletePackage("com.whatsapp");
        assertFalse(db.CheckPackage("com.whatsapp"));
        // Deleting one package leaves only the Telegram row.
        assertEquals(1, db.GetPackageCount());
        db.close();
    }
}
