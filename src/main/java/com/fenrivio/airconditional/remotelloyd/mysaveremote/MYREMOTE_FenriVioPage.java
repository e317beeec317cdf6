/*
 * Drives the screen for one saved air-conditioner remote. onCreate reads a JSON array from an
 * asset chosen by the intent's "path" and "number" extras and keeps one key table object. The
 * control handlers look codes up in that table and send them to the infrared transmitter built in
 * init. Handlers keep shared counters and flags on the activity, so each press advances the state
 * and sends the code for the new state. Codes go out by three routes: sendIRCoderaw at
 * carrierFrequency, sendIRCode for raw lists at 38000 or for frequency-first cycle lists, and a
 * SILENTNOICE_MyUtils helper for power and swing. init must run after the extras are read and
 * before reisize.
 */
package com.fenrivio.airconditional.remotelloyd.mysaveremote;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.Adnumber;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.BannerShow;
import com.fenrivio.airconditional.remotelloyd.R;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;
import com.fenrivio.airconditional.remotelloyd.infrared.InfraRed;
import com.fenrivio.airconditional.remotelloyd.infrared.log.Logger;
import com.fenrivio.airconditional.remotelloyd.infrared.patterns.PatternAdapter;
import com.fenrivio.airconditional.remotelloyd.infrared.patterns.PatternConverter;
import com.fenrivio.airconditional.remotelloyd.infrared.patterns.PatternType;
import com.fenrivio.airconditional.remotelloyd.infrared.transmit.TransmitInfo;
import com.fenrivio.airconditional.remotelloyd.infrared.transmit.TransmitterType;
import com.fenrivio.airconditional.remotelloyd.myremote.SILENTNOICE_MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one saved AC remote. It loads the remote's key table from an asset file and sends IR
 * codes for power, mode, fan, swing and temperature. The key table comes in four shapes, chosen by
 * its keys: "raw" with "type" (timing lists sent at carrierFrequency), "raw" alone (named keys),
 * "json" (composite state keys) and anything else ("Cool Temp N" keys).
 */
public class MYREMOTE_FenriVioPage extends AppCompatActivity {

    /**
     * Passed to the helpers and the infrared classes as the Context; it is the activity itself.
     */
    public Context context = this;
    /**
     * Built in init from the detected transmitter type; sendIRCode and sendIRCoderaw transmit
     * through it.
     */
    private InfraRed infraRed;

    /**
     * Turns a frequency and cycle list into TransmitInfo for the non-raw branch of sendIRCode; it
     * is built for the same transmitter type as infraRed.
     */
    private PatternAdapter pattern;
    /**
     * A local record of the power state that is never read back from the device; it starts false,
     * so the first poweronoff press sends "Power On".
     */
    public boolean isPowerOn = false;
    /**
     * Toggled by swingmode; the first press sends "Swing 2" and the next sends "Swing 1".
     */
    public boolean isSwinging = false;
    /**
     * Used only by the "json" table shape, where mode prefix, temperature and fan code join into
     * one key, e.g. "C" + 26 + "F1" gives "C26F1".
     */
    public int temperature = 26;
    public String modePrefix = "C";
    public String fanCode = "F1";
    /**
     * Ordered key names that Mode and Fan cycle through for tables with both "raw" and "type". If
     * a list is empty, the lookup of index 0 throws and the handler's catch swallows it.
     */
    public ArrayList<String> modeKeys = new ArrayList<>();
    public ArrayList<String> fanKeys = new ArrayList<>();
    /**
     * This is tracked apart from temperature, and the two start at different values. The "json"
     * branches of TempDown and TempUp step it from temperature and store the result there.
     */
    private int counterTemp = 24;
    /**
     * Lower clamp for the "raw"+"type" branch of TempDown; the other branches clamp at the literal
     * 18, which is the same value.
     */
    private int minTemp = 18;
    /**
     * Used both as the index into the asset's array and as the key of the object inside that
     * element; read from the "number" extra, with 0 as the default.
     */
    private int remotenumber;
    /**
     * Carrier used only by sendIRCoderaw; the raw branch of sendIRCode transmits at 38000.
     */
    private int carrierFrequency = 40000;
    /**
     * maxTemp clamps TempUp in the "raw"+"type" and "json" branches. Both counters start at 0 and
     * are advanced before each send, so the first press picks the second entry of a key list or
     * step 1 of a fixed cycle.
     */
    private int maxTemp = 30, counterMode = 0, counterFan = 0;
    /**
     * Key table for this remote. It stays null if the asset fails to parse, and every press
     * handler except poweron and poweroff then returns without sending.
     */
    private JSONObject jsonObject;
    public LinearLayout mainLayout, tempLayout;
    public ImageView powerButton, swingButton, speedButton, modeButton;
    /**
     * Asset file name under remote/ac/, taken from the "path" extra and also shown in the title.
     */
    private String path;


    /**
     * Fan and mode names go through the same key lookup as any other code.
     */
    private void SendIRFan(String code) {
        SendIRFunction(code);
    }

    private void SendIRMode(String code) {
        SendIRFunction(code);
    }

    /**
     * Binds the views and sets up the transmitter. It reads path and remotenumber for the title,
     * so onCreate must set them first.
     */
    private void init() {
        mainLayout = findViewById(R.id.laymain);
        powerButton = findViewById(R.id.btnpower);
        swingButton = findViewById(R.id.btnswing);
        speedButton = findViewById(R.id.btnspeed);
        modeButton = findViewById(R.id.btnmode);
        tempLayout = findViewById(R.id.laytemp);

        TextView title = findViewById(R.id.title);

        title.setText(path + "-" + remotenumber);

        Log.e("MYNUMBER", "..."+ remotenumber);

        ImageView btnback = findViewById(R.id.btnback);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        SILENTNOICE_MyUtils.initalizeInfared(context);

        // The logger callbacks are empty, so messages from the infrared layer are dropped.
        infraRed = new InfraRed(context, new Logger("AAA") {
            @Override
            public void log(String message) {

            }

            @Override
            public void warning(String message) {

            }

            @Override
            public void error(String message, Exception exception) {

            }
        });

        // The detected type feeds both the transmitter and the PatternAdapter, so the two agree on
        // the hardware.
        TransmitterType transmitterType = infraRed.detect();

        infraRed.createTransmitter(transmitterType);

        pattern = new PatternAdapter(new Logger("AAA") {
            @Override
            public void log(String message) {

            }

            @Override
            public void warning(String message) {

            }

            @Override
            public void error(String message, Exception exception) {

            }
        }, transmitterType);

        // Without a blaster only a toast is shown; setup has already run and the screen stays in
        // place.
        if (!SILENTNOICE_MyUtils.hasIRblaster(context)) {
            SILENTNOICE_MyUtils.Toast(context, "No Infrared");
        }

    }

    /**
     * Sizes the views that init found, so it must run after init.
     */
    private void reisize() {
        SILENTNOICE_MyUtils.setsize(mainLayout, 964, 1190, context);
        SILENTNOICE_MyUtils.setsize(powerButton, 170, 220, context);
        SILENTNOICE_MyUtils.setsize(swingButton, 170, 220, context);
        SILENTNOICE_MyUtils.setsize(speedButton, 170, 220, context);
        SILENTNOICE_MyUtils.setsize(modeButton, 170, 220, context);
        SILENTNOICE_MyUtils.setsize(tempLayout, 745, 231, context);
        SILENTNOICE_MyUtils.setmargin(context, tempLayout, 0, 50, 0, 0);

        ImageView down = findViewById(R.id.id_tempture_down);
        ImageView up = findViewById(R.id.id_tempture_up);
        SILENTNOICE_MyUtils.setsize(down, 374, 164, context);
        SILENTNOICE_MyUtils.setsize(up, 374, 164, context);

        ImageView image = findViewById(R.id.icon);
        SILENTNOICE_MyUtils.setsize(context, image, 100, true);
    }

    /**
     * Advances the fan setting and sends its code; which key is sent depends on the table shape.
     */
    public void Fan(View v) {
        vibrate();
        try {
            if (this.jsonObject != null) {
                if (this.jsonObject.has("raw") && this.jsonObject.has("type")) {
                    // With three keys the index runs 1, 2, 0, 1, ..., wrapping to 0 once it passes
                    // the last index.
                    counterFan = counterFan + 1;
                    if (counterFan > (this.fanKeys.size() - 1)) {
                        counterFan = 0;
                    }
                    sendIRCoderaw(this.jsonObject.getString(this.fanKeys.get(counterFan)));
                }
                if (this.jsonObject.has("raw") && !this.jsonObject.has("type")) {
                    // counterFan % 4 + 1 cycles 1, 2, 3, 4, 1; from the initial 0 it gives 1,
                    // which sends "Fan Low".
                    counterFan = counterFan % 4 + 1;
                    if (counterFan == 1) {
                        SendIRFan("Fan Low");
                    }
                    if (counterFan == 2) {
                        SendIRFan("Fan Medium");
                    }
                    if (counterFan == 3) {
                        SendIRFan("Fan High");
                    }
                    if (counterFan == 4) {
                        SendIRFan("Fan Auto");
                    }
                } else if (this.jsonObject.has("json")) {
                    counterFan = counterFan % 4 + 1;
                    if (counterFan == 1) {
                        // The fan step is stored in fanCode, so later mode and temperature presses
                        // reuse it in the composite key.
                        fanCode = "F1";
                        SendIRFunction(modePrefix + temperature + fanCode);
                    }
                    if (counterFan == 2) {
                        fanCode = "F2";
                        SendIRFunction(modePrefix + temperature + fanCode);
                    }
                    if (counterFan == 3) {
                        fanCode = "F3";
                        SendIRFunction(modePrefix + temperature + fanCode);
                    }
                    if (counterFan == 4) {

                        fanCode = "F4";
                        SendIRFunction(modePrefix + temperature + fanCode);
                    }
                } else {
                    counterFan = counterFan % 4 + 1;
                    if (counterFan == 1) {
                        SendIRFan("Fan Low");
                    }
                    if (counterFan == 2) {
                        SendIRFan("Fan Medium");
                    }
                    if (counterFan == 3) {
                        SendIRFan("Fan High");
                    }
                    if (counterFan == 4) {
                        SendIRFan("Fan Auto");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Advances the mode and sends its code. The cycle length depends on the table shape: three
     * named modes for "raw", two prefixes for "json", and five named modes otherwise.
     */
    public void Mode(View v) {
        vibrate();
        try {
            if (this.jsonObject != null) {
                if (this.jsonObject.has("raw") && this.jsonObject.has("type")) {
                    this.counterMode = this.counterMode + 1;
                    if (this.counterMode > (this.modeKeys.size() - 1)) {
                        this.counterMode = 0;
                    }
                    sendIRCoderaw(this.jsonObject.getString(this.modeKeys.get(this.counterMode)));
                }
                if (this.jsonObject.has("raw")) {
                    this.counterMode = this.counterMode % 3 + 1;
                    if (this.counterMode == 1) {
                        SendIRMode("Cool");
                    }
                    if (this.counterMode == 2) {
                        SendIRMode("Heat");
                    }
                    if (this.counterMode == 3) {
                        SendIRMode("Auto");
                    }
                } else if (this.jsonObject.has("json")) {
                    // Toggles between 1 and 2, so modePrefix alternates between "C" and "H"; with
                    // the defaults the first press sends "C26F1".
                    this.counterMode = this.counterMode % 2 + 1;
                    if (this.counterMode == 1) {
                        modePrefix = "C";
                        SendIRFunction(modePrefix + temperature + fanCode);
                    }
                    if (this.counterMode == 2) {
                        modePrefix = "H";
                        SendIRFunction(modePrefix + temperature + fanCode);
                    }
                } else {
                    this.counterMode = this.counterMode % 5 + 1;
                    if (this.counterMode == 1) {
                        SendIRMode("Cool");
                    }
                    if (this.counterMode == 2) {
                        SendIRMode("Dry");
                    }
                    if (this.counterMode == 3) {
                        SendIRMode("Fan");
                    }
                    if (this.counterMode == 4) {
                        SendIRMode("Heat");
                    }
                    if (this.counterMode == 5) {
                        SendIRMode("Auto");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks code up as a key and sends its value through sendIRCode. A missing key or an empty
     * value sends nothing, and any exception is caught here.
     */
    public void SendIRFunction(String code) {
        try {
            if (this.jsonObject != null) {
                if (this.jsonObject.has(code)) {
                    if (!this.jsonObject.getString(code).equalsIgnoreCase("")) {
                        sendIRCode(this.jsonObject.getString(code));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lowers the temperature by one, never below 18, and sends the matching code. Every branch
     * moves counterTemp, but only the "json" branch also writes temperature.
     */
    public void TempDown(View v) {
        vibrate();
        try {
            if (this.jsonObject != null) {
                if (this.jsonObject.has("raw") && this.jsonObject.has("type")) {
                    this.counterTemp = this.counterTemp - 1;
                    // From the starting 24 the first press sends "Temp 23". At 18 a press goes to
                    // 17, is clamped back to 18 and resends "Temp 18".
                    if (this.counterTemp <= this.minTemp) {
                        this.counterTemp = this.minTemp;
                    }
                    sendIRCoderaw(this.jsonObject.getString("Temp " + this.counterTemp));
                } else if (this.jsonObject.has("raw") && !this.jsonObject.has("type")) {
                    // This shape has a single "Temp Down" key, so the counter change below only
                    // keeps counterTemp in range and is not sent.
                    SendIRFunction("Temp Down");
                    this.counterTemp = this.counterTemp - 1;
                    if (this.counterTemp <= 17) {
                        this.counterTemp = 18;
                    }
                    Log.e("AAA", "Not Work Anything");
                } else if (this.jsonObject.has("json")) {
                    // Steps from temperature, not from counterTemp: with temperature 26 this gives
                    // 25 and sends modePrefix + "25" + fanCode.
                    this.counterTemp = temperature - 1;
                    if (this.counterTemp <= 17) {
                        this.counterTemp = 18;
                    }
                    temperature = this.counterTemp;
                    SendIRFunction(modePrefix + temperature + fanCode);
                } else {
                    this.counterTemp = this.counterTemp - 1;
                    if (this.counterTemp <= 17) {
                        this.counterTemp = 18;
                    }
                    // For example, counterTemp 24 drops to 23 and the key "Cool Temp 23" is looked
                    // up.
                    SendIRFunction("Cool Temp " + this.counterTemp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors TempDown with an upper bound of 30. Only JSONException is caught here, which covers
     * a missing "Temp N" key in the first branch.
     */
    public void TempUp(View v) {
        vibrate();
        try {
            if (this.jsonObject == null) return;
            if (this.jsonObject.has("raw") && this.jsonObject.has("type")) {
                this.counterTemp = this.counterTemp + 1;
                // The maxTemp + 1 test clamps at maxTemp: 30 steps to 31 and falls back to 30, so
                // the top code is resent.
                if (this.counterTemp >= this.maxTemp + 1) {
                    this.counterTemp = this.maxTemp;
                }
                sendIRCoderaw(this.jsonObject.getString("Temp " + this.counterTemp));
            } else if (this.jsonObject.has("raw") && !this.jsonObject.has("type")) {
                SendIRFunction("Temp Up");
                this.counterTemp = this.counterTemp + 1;
                if (this.counterTemp >= 31) {
                    this.counterTemp = 30;
                }
            } else if (this.jsonObject.has("json")) {
                this.counterTemp = temperature + 1;
                if (this.counterTemp >= this.maxTemp + 1) {
                    this.counterTemp = this.maxTemp;
                }
                temperature = this.counterTemp;
                SendIRFunction(modePrefix + temperature + fanCode);
            } else {
                this.counterTemp = this.counterTemp + 1;
                if (this.counterTemp >= 31) {
                    this.counterTemp = 30;
                }
                SendIRFunction("Cool Temp " + this.counterTemp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates for 100 ms at amplitude 10 on API 26 and up; VibrationEffect needs that API level,
     * so older devices give no feedback.
     */
    public void vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(100, 10));
        }
    }

    @Override
    public void onBackPressed() {
        // The app-open ad is shown only if the splash screen created its manager; the screen
        // finishes either way.
        if (SplashActivity.appOpenManager != null) {
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("myremoteacpageopen", MYREMOTE_FenriVioPage.this, "myremoteacpageopen"));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.other_fenrivio_page);

        BannerShow.ShowGoogleBanner(this, "myremoteacpageb");

        getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();

        // Both extras are read before init because init puts them in the title.
        path = getIntent().getStringExtra("path");
        Log.e("MYFINAL", ">>>" + path);
        String assetPath = "remote/ac/" + path;


        remotenumber = getIntent().getIntExtra("number", 0);
        Log.e("remote", "number" + remotenumber);

        init();
        reisize();

        // Each array element is an object keyed by its own index as a string, so number 3 reads
        // element 3 and then its key "3". A parse failure or an out-of-range index leaves
        // jsonObject null.
        String data = SILENTNOICE_MyUtils.loadJSONFromAsset(context, assetPath);
        try {
            JSONArray jsonArray = new JSONArray(data);
            this.jsonObject = jsonArray.getJSONObject(this.remotenumber).getJSONObject(String.valueOf(this.remotenumber));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the table's "Power Off" code through the shared helper, and a missing key is caught.
     * jsonObject must be non-null here, and poweronoff returns early when it is null.
     */
    public void poweroff(View v) {
        try {
            SILENTNOICE_MyUtils.sendIRCode(this.jsonObject.getString("Power Off"), this.jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void poweron(View v) {
        try {
            SILENTNOICE_MyUtils.sendIRCode(this.jsonObject.getString("Power On"), this.jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends on or off based on isPowerOn and then flips the flag; the flag flips even if the send
     * failed.
     */
    public void poweronoff(View v) {

        vibrate();
        if (this.jsonObject == null) return;

        if (isPowerOn) {
            poweroff(v);
            isPowerOn = false;
        } else {
            poweron(v);
            isPowerOn = true;
        }
    }

    /**
     * Parses code into a pulse list and transmits it. Tables with "raw" hold plain comma lists,
     * which are sent at 38000.
     */
    public void sendIRCode(String code) {
        if (this.jsonObject.has("raw")) {
            try {
                // Spaces and double quotes are stripped so entries such as "9000, 4500" or quoted
                // numbers parse; a bad number aborts the send in the catch.
                String[] parts = code.replace(" ", "").replace("\"", "").split(",");
                int[] pattern = new int[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    pattern[i] = Integer.parseInt(parts[i]);
                }
                this.infraRed.transmit(new TransmitInfo(38000, pattern));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Pronto hex, recognised by its leading "0000 ", is converted by the helper first. The
            // result is then parsed like any other list below.
            if (code.startsWith("0000 ")) {
                code = SILENTNOICE_MyUtils.convertProntoHexStringToIntString(code);
            }
            // first value is the carrier frequency, the rest is the pattern in cycles
            String[] parts = code.split(",");
            ArrayList<String> list = new ArrayList<>();
            // Skipping index 0 leaves only the cycle counts; for example, "38000,342,171" gives
            // frequency 38000 and intervals [342, 171].
            for (int i = 0; i < parts.length; i++) {
                if (i != 0) {
                    list.add(parts[i]);
                }
            }
            int freq = Integer.parseInt(parts[0]);
            String[] pattern = new String[list.size()];
            pattern = list.toArray(pattern);
            int[] intervals = new int[pattern.length];
            for (int i = 0; i < pattern.length; i++) {
                intervals[i] = Integer.parseInt(pattern[i]);
            }
            // PatternType.Cycles marks the intervals as carrier-cycle counts. Parse errors on this
            // path are not caught here; SendIRFunction, the only caller shown, catches them.
            this.infraRed.transmit(this.pattern.createTransmitInfo(new PatternConverter(PatternType.Cycles, freq, intervals)));
        }
    }

    /**
     * Sends a comma list of timings at carrierFrequency without stripping quotes; a parse failure
     * is logged and nothing is sent.
     */
    public void sendIRCoderaw(String code) {
        try {
            String[] parts = code.replace(" ", "").split(",");
            int[] pattern = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                pattern[i] = Integer.parseInt(parts[i]);
            }
            this.infraRed.transmit(new TransmitInfo(this.carrierFrequency, pattern));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Exception", e.getMessage());
        }
    }

    /**
     * Alternates between the two swing keys. isSwinging flips before the send, so a failed lookup
     * still changes which key the next press uses.
     */
    public void swingmode(View v) {
        vibrate();
        try {
            if (this.jsonObject == null) return;
            if (isSwinging) {
                isSwinging = false;
                SILENTNOICE_MyUtils.sendIRCode(this.jsonObject.getString("Swing 1"), this.jsonObject);
                return;
            }
            isSwinging = true;
            SILENTNOICE_MyUtils.sendIRCode(this.jsonObject.getString("Swing 2"), this.jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
