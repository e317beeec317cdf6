/*
 * Runs the brand list, the power test pages and the remote pages against the brand files under
 * remote/ac in the assets and checks every IR send that ShadowConsumerIrManager records. Expected
 * patterns are read from the same files through the same SILENTNOICE_MyUtils loader the pages use,
 * so the tests follow the file contents rather than fixed numbers. Codes stored as a frequency
 * followed by cycle counts are turned into microseconds with micros; codes the saved-remote page
 * sends unchanged are compared with raw. assertSent always checks the most recent transmit, so
 * each press is checked right after it.
 */
package com.fenrivio.airconditional.remotelloyd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.fenrivio.airconditional.remotelloyd.activity.LetsStartActivity;
import com.fenrivio.airconditional.remotelloyd.moreremote.Other_PowerButtonPage;
import com.fenrivio.airconditional.remotelloyd.moreremote.Other_SelectDevice;
import com.fenrivio.airconditional.remotelloyd.myremote.MY_FenriVioPage;
import com.fenrivio.airconditional.remotelloyd.myremote.MY_PowerButtonPage;
import com.fenrivio.airconditional.remotelloyd.myremote.SILENTNOICE_MyUtils;
import com.fenrivio.airconditional.remotelloyd.mysaveremote.FavoriteActivity;
import com.fenrivio.airconditional.remotelloyd.mysaveremote.MYREMOTE_FenriVioPage;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;

import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import start.AppHost;
import stubs.ShadowConsumerIrManager;

public class RemoteTest extends AppTest {

    /** A key's code in a brand file, as the pages read it. */
    private String code(String brand, int remote, String key) throws Exception {
        // A brand file is a JSON array whose element at index remote is an object keyed by that
        // same index as a string, so remote 1 reads array[1]["1"][key].
        return new JSONArray(SILENTNOICE_MyUtils.loadJSONFromAsset(app, "remote/ac/" + brand))
                .getJSONObject(remote).getJSONObject(String.valueOf(remote)).getString(key);
    }

    /** "frequency,cycles,..." in microseconds. */
    private static int[] micros(String code) {
        // The first value is the carrier frequency in Hz; the rest are counts of carrier cycles.
        int[] values = Arrays.stream(code.split(",")).mapToInt(Integer::parseInt).toArray();
        // Each count c becomes round(c * 1e6 / frequency) microseconds and the frequency is left
        // out: at 38000 Hz, 342 cycles give 9000.
        return Arrays.stream(values, 1, values.length).map(c -> (int) Math.round(c * 1000000.0 / values[0])).toArray();
    }

    /**
     * Keeps every value, the first included, for pages that send the stored string as the pattern
     * with no conversion.
     */
    private static int[] raw(String code) {
        return Arrays.stream(code.split(",")).mapToInt(Integer::parseInt).toArray();
    }

    private static void assertSent(int frequency, int[] pattern) {
        // Reads the last transmit; with nothing sent the index is -1 and the lookup throws, so
        // callers assert emptiness separately.
        ShadowConsumerIrManager.Transmit last = ShadowConsumerIrManager.transmits.get(ShadowConsumerIrManager.transmits.size() - 1);
        assertEquals(frequency, last.frequency());
        assertArrayEquals(pattern, last.pattern());
    }

    private static void press(Activity screen, int... ids) {
        for (int id : ids) {
            screen.findViewById(id).performClick();
        }
    }

    /**
     * The brand list holds the three asset brands; the search filter applies after the text
     * change, so the test waits until one item remains and then idles so its row is laid out
     * before the tap.
     */
    @Test
    public void brandListSearchesAndOpensTheLoaderWithThePath() throws Exception {
        start();
        Other_SelectDevice brands = (Other_SelectDevice) AppHost.launch(new Intent(app, Other_SelectDevice.class));
        assertEquals(Arrays.asList("daikin", "lloyd", "panasonic"), brands.deviceNames);
        brands.searchEdit.setText("LLO");
        assertTrue(AppHost.runUntil(() -> brands.adapter.getItemCount() == 1));
        idle(100);
        brands.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent loader = started();
        assertEquals(LoaderActivity.class.getName(), loader.getComponent().getClassName());
        assertEquals("remote/ac/lloyd", loader.getStringExtra("path"));
        // Tapping a brand also stores its name under "selectac" as well as passing the asset path
        // to the loader.
        assertEquals("lloyd", SharPrefrence.getPrefsHelper().getPref("selectac"));
    }

    @Test
    public void brandPowerTestWrapsSendsPowerOnAndSavesTheRemoteThatWorks() throws Exception {
        start();
        SharPrefrence.getPrefsHelper().setData("selectac", "daikin");
        Activity test = AppHost.launch(new Intent(app, Other_PowerButtonPage.class).putExtra("path", "remote/ac/daikin"));
        assertEquals("daikin", text(test, R.id.title));
        // Daikin has two remotes, shown as 1 of 2; next steps 1 to 2 and wraps 2 to 1, prev wraps
        // 1 back to 2.
        assertEquals("/ 2", text(test, R.id.settotal));
        press(test, R.id.btnnext);
        assertEquals("2", text(test, R.id.setcurrent));
        press(test, R.id.btnnext);
        assertEquals("1", text(test, R.id.setcurrent));
        press(test, R.id.btnprev);
        assertEquals("2", text(test, R.id.setcurrent));

        press(test, R.id.id_test_power);
        // Remote 2 on screen is entry 1 in the file, so the shown number is the file index plus
        // one.
        assertSent(38000, micros(code("daikin", 1, "Power On")));
        assertEquals(View.VISIBLE, test.findViewById(R.id.layout_dailog).getVisibility());
        assertEquals("Did remote 2 turn the AC on?", text(test, R.id.txt_dialog));
        // No hides the dialog and moves to the next remote, which from 2 wraps to 1.
        press(test, R.id.layout_dailog_no);
        assertEquals(View.GONE, test.findViewById(R.id.layout_dailog).getVisibility());
        assertEquals("1", text(test, R.id.setcurrent));

        // Stepping back to remote 2 and testing again makes yes open the saved-remote page for
        // file entry 1, titled "daikin-1", and close the test page.
        press(test, R.id.btnprev, R.id.id_test_power);
        Activity remote = open(test, R.id.layout_dailog_yes);
        assertTrue(remote instanceof MYREMOTE_FenriVioPage);
        assertEquals("daikin-1", text(remote, R.id.title));
        assertTrue(test.isFinishing());
    }

    /**
     * With no emitter the test press sends nothing and shows a dialog whose yes leads to
     * LetsStartActivity.
     */
    @Test
    public void withoutAnEmitterTheTestLeadsToLetsStart() throws Exception {
        ShadowConsumerIrManager.hasEmitter = false;
        start();
        Activity test = AppHost.launch(new Intent(app, MY_PowerButtonPage.class));
        press(test, R.id.id_test_power);
        Dialog notify = ShadowDialog.getLatestDialog();
        assertTrue(notify.isShowing());
        assertTrue(ShadowConsumerIrManager.transmits.isEmpty());
        notify.findViewById(R.id.btnyes).performClick();
        assertEquals(LetsStartActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void lloydPowerTestOpensTheLloydRemoteAndSavedRemotesListsIt() throws Exception {
        start();
        Activity test = AppHost.launch(new Intent(app, MY_PowerButtonPage.class));
        assertEquals("lloyd", text(test, R.id.title));
        // The Lloyd test page starts on remote 1 of 3, and its press sends file entry 0.
        assertEquals("/ 3", text(test, R.id.settotal));
        press(test, R.id.id_test_power);
        assertSent(38000, micros(code("lloyd", 0, "Power On")));
        Activity remote = open(test, R.id.layout_dailog_yes);
        assertTrue(remote instanceof MY_FenriVioPage);
        // The Lloyd remote page titles this remote "lloyd-1", while the saved list below opens it
        // as "lloyd-0", the file index.
        assertEquals("lloyd-1", text(remote, R.id.title));

        Activity saved = AppHost.launch(new Intent(app, FavoriteActivity.class));
        LinearLayout rows = saved.findViewById(R.id.linear);
        // Confirming once saves exactly one row, and the row is tapped through its own view id.
        assertEquals(1, rows.getChildCount());
        Activity savedRemote = open(saved, rows.getChildAt(0).getId());
        assertTrue(savedRemote instanceof MYREMOTE_FenriVioPage);
        assertEquals("lloyd-0", text(savedRemote, R.id.title));
    }

    @Test
    public void lloydRemoteSendsEachKeyOfAPlainRemote() throws Exception {
        start();
        Activity remote = AppHost.launch(new Intent(app, MY_FenriVioPage.class).putExtra("path", "remote/ac/lloyd").putExtra("number", 0));
        // Power and swing toggle, speed cycles Low, Medium, High, Auto and back to Low, mode
        // cycles through five modes back to Cool, and one temperature step up then down goes 25
        // then 24.
        int[] keys = {R.id.btnpower, R.id.btnpower, R.id.btnswing, R.id.btnswing,
                R.id.btnspeed, R.id.btnspeed, R.id.btnspeed, R.id.btnspeed, R.id.btnspeed,
                R.id.btnmode, R.id.btnmode, R.id.btnmode, R.id.btnmode, R.id.btnmode, R.id.btnmode,
                R.id.id_tempture_up, R.id.id_tempture_down};
        String[] sent = {"Power On", "Power Off", "Swing 2", "Swing 1",
                "Fan Low", "Fan Medium", "Fan High", "Fan Auto", "Fan Low",
                "Cool", "Dry", "Fan", "Heat", "Auto", "Cool",
                "Cool Temp 25", "Cool Temp 24"};
        for (int i = 0; i < keys.length; i++) {
            press(remote, keys[i]);
            assertSent(38000, micros(code("lloyd", 0, sent[i])));
        }
        // The first send, Power On, starts with a 9000 microsecond pulse once converted.
        assertEquals(9000, ShadowConsumerIrManager.transmits.get(0).pattern()[0]);
    }

    @Test
    public void lloydRemoteSendsProntoAndStateKeyRemotes() throws Exception {
        start();
        Activity pronto = AppHost.launch(new Intent(app, MY_FenriVioPage.class).putExtra("path", "remote/ac/lloyd").putExtra("number", 1));
        // Remote 1 stores Pronto hex; the page converts it to the frequency-and-cycles form first,
        // which here carries 38028 Hz.
        press(pronto, R.id.btnpower);
        String converted = SILENTNOICE_MyUtils.convertProntoHexStringToIntString(code("lloyd", 1, "Power On"));
        assertSent(38028, micros(converted));
        // A short fixed sample pins the converter's exact output string.
        assertEquals("38028,342,171,21,64", SILENTNOICE_MyUtils.convertProntoHexStringToIntString("0000 006D 0002 0000 0156 00AB 0015 0040"));

        // Remote 2 has one code per whole state, so each key sends the code named for the current
        // state rather than a key code.
        Activity state = AppHost.launch(new Intent(app, MY_FenriVioPage.class).putExtra("path", "remote/ac/lloyd").putExtra("number", 2));
        press(state, R.id.id_tempture_up);
        assertSent(38000, micros(code("lloyd", 2, "C27F1")));
        press(state, R.id.id_tempture_down, R.id.id_tempture_down);
        assertSent(38000, micros(code("lloyd", 2, "C25F1")));
        // fan and mode step with the current temperature; temperature stops at 30
        String[] fans = {"C25F1", "C25F2", "C25F3", "C25F4"};
        for (String key : fans) {
            press(state, R.id.btnspeed);
            assertSent(38000, micros(code("lloyd", 2, key)));
        }
        press(state, R.id.btnmode, R.id.btnmode);
        assertSent(38000, micros(code("lloyd", 2, "H25F4")));
        // Nine steps up from 25 would pass 30, so the value stops at 30 and one step down sends
        // the 29 code with mode and fan unchanged.
        for (int i = 0; i < 9; i++) {
            press(state, R.id.id_tempture_up);
        }
        press(state, R.id.id_tempture_down);
        assertSent(38000, micros(code("lloyd", 2, "H29F4")));
    }

    /**
     * Entry 9 is not in the Lloyd file; both remote pages then ignore presses instead of sending
     * or crashing.
     */
    @Test
    public void bothRemotePagesSendNothingForAnEntryTheFileLacks() throws Exception {
        start();
        Activity lloyd = AppHost.launch(new Intent(app, MY_FenriVioPage.class).putExtra("path", "remote/ac/lloyd").putExtra("number", 9));
        Activity saved = AppHost.launch(new Intent(app, MYREMOTE_FenriVioPage.class).putExtra("path", "lloyd").putExtra("number", 9));
        for (Activity page : new Activity[]{lloyd, saved}) {
            press(page, R.id.btnpower, R.id.btnpower, R.id.btnswing, R.id.btnswing, R.id.id_tempture_up);
        }
        assertTrue(ShadowConsumerIrManager.transmits.isEmpty());
    }

    @Test
    public void savedRemoteSendsRawCodesAndKeepsTheTemperatureInBounds() throws Exception {
        start();
        // The saved-remote page takes the bare brand name as path and, for Daikin, sends the
        // stored values as they are.
        Activity daikin = AppHost.launch(new Intent(app, MYREMOTE_FenriVioPage.class).putExtra("path", "daikin").putExtra("number", 0));
        assertEquals("daikin-0", text(daikin, R.id.title));
        press(daikin, R.id.btnpower);
        assertSent(38000, raw(code("daikin", 0, "Power On")));
        press(daikin, R.id.id_tempture_up);
        assertSent(38000, raw(code("daikin", 0, "Temp Up")));
        // Daikin's fan cycles through four speeds back to Low, but its mode cycles only Cool, Heat
        // and Auto before Cool again.
        String[][] steps = {{"Fan Low", "Fan Medium", "Fan High", "Fan Auto", "Fan Low"}, {"Cool", "Heat", "Auto", "Cool"}};
        for (int k = 0; k < 2; k++) {
            for (String key : steps[k]) {
                press(daikin, k == 0 ? R.id.btnspeed : R.id.btnmode);
                assertSent(38000, raw(code("daikin", 0, key)));
            }
        }

        // Panasonic sends at 40000 Hz with one code per temperature; ten steps down stop at 18 and
        // fifteen steps up stop at 30.
        Activity typed = AppHost.launch(new Intent(app, MYREMOTE_FenriVioPage.class).putExtra("path", "panasonic").putExtra("number", 0));
        for (int i = 0; i < 10; i++) {
            press(typed, R.id.id_tempture_down);
        }
        assertSent(40000, raw(code("panasonic", 0, "Temp 18")));
        for (int i = 0; i < 15; i++) {
            press(typed, R.id.id_tempture_up);
        }
        assertSent(40000, raw(code("panasonic", 0, "Temp 30")));

        // For a plain remote the saved page sends converted codes; eight steps up end on the 30
        // code, so the cap holds.
        Activity plain = AppHost.launch(new Intent(app, MYREMOTE_FenriVioPage.class).putExtra("path", "lloyd").putExtra("number", 0));
        for (int i = 0; i < 8; i++) {
            press(plain, R.id.id_tempture_up);
        }
        assertSent(38000, micros(code("lloyd", 0, "Cool Temp 30")));

        // The state remote also stops at 30: eight steps up, then one down sends the 29 code.
        Activity state = AppHost.launch(new Intent(app, MYREMOTE_FenriVioPage.class).putExtra("path", "lloyd").putExtra("number", 2));
        for (int i = 0; i < 8; i++) {
            press(state, R.id.id_tempture_up);
        }
        press(state, R.id.id_tempture_down);
        assertSent(38000, micros(code("lloyd", 2, "C29F1")));
    }
}
