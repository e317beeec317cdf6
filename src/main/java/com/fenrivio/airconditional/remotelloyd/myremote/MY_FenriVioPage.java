/*
 * Drives one air-conditioner remote screen. onCreate reads the path and number extras, init sets
 * up the infrared transmitter and pattern adapter, and the asset file's entry at that number
 * becomes jsonObject. Each key handler looks up a code string in jsonObject and sends it through
 * sendIRCode or sendIRCoderaw, while the power and swing keys hand the code to
 * SILENTNOICE_MyUtils.sendIRCode instead. Entries with a "json" key are addressed by composite
 * keys built from the shared modeCode, temperature and fanCode fields, so Fan, Mode and the
 * temperature keys read and update the same state. Fan, Mode, the temperature keys, swing and the
 * power toggle return without sending while jsonObject is null.
 */
package com.fenrivio.airconditional.remotelloyd.myremote;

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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MY_FenriVioPage extends AppCompatActivity {
    public Context context = this;
    public ImageView powerButton, swingButton, speedButton, modeButton;

    public LinearLayout tempLayout, mainLayout;
    /**
     * Locally tracked power state. It starts false, so the first power press sends "Power On".
     */
    public boolean powerOn = false;
    public boolean swinging = false;
    /**
     * Together with modeCode and fanCode, forms the key for "json" entries: 26, "C" and "F1" give
     * "C26F1". Fan, Mode and the temperature keys update these fields in place.
     */
    public int temperature = 26; // Default temperature
    public String modeCode = "C"; // Default mode
    public String fanCode = "F1"; // Default fan speed
    /**
     * Key names that the Fan and Mode buttons look up in jsonObject for entries holding both "raw"
     * and "type", indexed by counterFan and counterMode.
     */
    public ArrayList<String> modeCodes = new ArrayList<>();
    public ArrayList<String> fanCodes = new ArrayList<>();
    /**
     * The entry selected by the number extra. It stays null if the asset can't be parsed or the
     * index is absent, and then the key handlers send nothing.
     */
    private JSONObject jsonObject;


    private String path;
    /**
     * Zero-based index of the entry in the asset array, from the "number" extra (default 0). The
     * title shows it plus one.
     */
    private int remotenumber;
    /**
     * Converts cycle-count patterns into a TransmitInfo for the detected transmitter. It is built
     * in init with the same transmitter type as infraRed.
     */
    private PatternAdapter pattern;
    private InfraRed infraRed;
    /**
     * Temperature cursor used by the non-"json" branches of TempUp and TempDown. It starts at 24
     * and is kept apart from temperature, so the two values can differ.
     */
    private int counterTemp = 24;
    private int minTemp = 18;
    /**
     * Carrier used only by sendIRCoderaw. The raw path of sendIRCode uses 38000 Hz instead.
     */
    private int carrierFrequency = 40000;
    private int maxTemp = 30;

    /**
     * Cursors for the Fan and Mode buttons. Each press moves its cursor to the branch's next value,
     * and from the last value back to the first.
     */
    private int counterMode = 0, counterFan = 0;


    /**
     * Forwards a named fan key such as "Fan Low" to SendIRFunction, which ignores keys the entry
     * lacks.
     */
    private void SendIRFan(String fan) {
        SendIRFunction(fan);

    }

    private void SendIRMode(String action) {
        SendIRFunction(action);
    }

    /**
     * Must run after path and remotenumber are set, because the title is built from them. It finds
     * the views, wires the back button, and then prepares the infrared stack.
     */
    private void init() {
        TransmitterType transmitterType;
        // A logger whose methods have empty bodies, so messages from InfraRed and PatternAdapter
        // are discarded.
        Logger logger = new Logger("AAA") {
            @Override
            public void log(String message) {

            }

            @Override
            public void warning(String message) {

            }

            @Override
            public void error(String message, Exception e) {

            }
        };
        mainLayout = findViewById(R.id.laymain);
        powerButton = findViewById(R.id.btnpower);
        swingButton = findViewById(R.id.btnswing);
        speedButton = findViewById(R.id.btnspeed);
        modeButton = findViewById(R.id.btnmode);
        tempLayout = findViewById(R.id.laytemp);
        TextView id_title = findViewById(R.id.title);
        // Takes the third path segment plus the one-based number. For example, "remote/ac/lloyd"
        // with number 2 gives "lloyd-3".
        id_title.setText(path.split("/")[2] + "-" + (remotenumber + 1));
        ImageView id_back = findViewById(R.id.btnback);
        SILENTNOICE_MyUtils.setsize(context, id_back, 100, true);
        id_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //Initialize Infrared

        SILENTNOICE_MyUtils.initalizeInfared(context);
        // detect() must run before createTransmitter, and every transmit call in this class relies
        // on both having run.
        infraRed = new InfraRed(context, logger);
        // Detect the available transmitter type
        transmitterType = infraRed.detect();
        // Create transmitter
        infraRed.createTransmitter(transmitterType);


        pattern = new PatternAdapter(logger, transmitterType);
        // Only shows a toast; init still finishes and the keys stay active.
        if (!SILENTNOICE_MyUtils.hasIRblaster(context)) {
            SILENTNOICE_MyUtils.Toast(context, "No Infrared");
        }
    }

    /**
     * Applies fixed design sizes to views found in init, so it must run after init. How these
     * numbers map to screen pixels is decided by SILENTNOICE_MyUtils.setsize.
     */
    private void reisize() {
        SILENTNOICE_MyUtils.setsize(mainLayout, 964, 1190, context);

        SILENTNOICE_MyUtils.setsize(powerButton, 170, 220, context);
        SILENTNOICE_MyUtils.setsize(swingButton, 170, 220, context);
        SILENTNOICE_MyUtils.setsize(speedButton, 170, 220, context);
        SILENTNOICE_MyUtils.setsize(modeButton, 170, 220, context);


        SILENTNOICE_MyUtils.setsize(tempLayout, 745, 231, context);
        SILENTNOICE_MyUtils.setmargin(context, tempLayout, 0, 50, 0, 0);

        ImageView id_tempture_down = findViewById(R.id.id_tempture_down);
        ImageView id_tempture_up = findViewById(R.id.id_tempture_up);
        SILENTNOICE_MyUtils.setsize(id_tempture_down, 374, 164, context);


        SILENTNOICE_MyUtils.setsize(id_tempture_up, 374, 164, context);


        ImageView imageView = findViewById(R.id.icon);
        SILENTNOICE_MyUtils.setsize(context, imageView, 100, true);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_remotepage);

        BannerShow.ShowGoogleBanner(this, "myacremoteb");
        getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        // path and number must be read before init, which uses both for the title.
        path = getIntent().getStringExtra("path");
        remotenumber = getIntent().getIntExtra("number", 0);
        init();

        reisize();


        //Load Json Remote
        String json = SILENTNOICE_MyUtils.loadJSONFromAsset(context, "remote/ac/lloyd");
        // The asset is always read from "remote/ac/lloyd"; in this class the path extra only feeds
        // the title.
        try {
            JSONArray jsonArray = new JSONArray(json);
            // Each array element wraps its entry under its own index as a string. For example,
            // number 2 reads array[2]["2"]. If parsing fails, jsonObject stays null, and then
            // every key does nothing.
            jsonObject = jsonArray.getJSONObject(remotenumber).getJSONObject(String.valueOf(remotenumber));
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * The first check handles entries with both "raw" and "type" by sending a fanCodes key raw.
     * The chain after it is evaluated separately and picks among "raw" without "type", "json" and
     * the rest.
     */
    public void Fan(View v) {
        vibrate();

        try {
            if (jsonObject != null) {
                if (jsonObject.has("raw") && jsonObject.has("type")) {
                    counterFan++;
                    if (counterFan > fanCodes.size() - 1) {
                        counterFan = 0;

                    }

                    String fan = fanCodes.get(counterFan);
                    // This local fanCode holds the code string and shadows the field, which is
                    // left unchanged here.
                    String fanCode = jsonObject.getString(fan);
                    sendIRCoderaw(fanCode);
                }

                if (jsonObject.has("raw") && !jsonObject.has("type")) {
                    // "% 4 + 1" keeps the cursor in 1..4 whatever it held before. For example, 4
                    // gives 4 % 4 + 1 = 1, which is "Fan Low" again.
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
                } else if (jsonObject.has("json")) {
                    counterFan = counterFan % 4 + 1;
                    if (counterFan == 1) {
                        // The field is updated before sending, so later Mode and temperature keys
                        // send with this fan speed; with mode C at 26 this sends "C26F1".
                        fanCode = "F1";
                        SendIRFunction(modeCode + temperature + fanCode);
                    }
                    if (counterFan == 2) {
                        fanCode = "F2";
                        SendIRFunction(modeCode + temperature + fanCode);
                    }
                    if (counterFan == 3) {
                        fanCode = "F3";
                        SendIRFunction(modeCode + temperature + fanCode);
                    }
                    if (counterFan == 4) {
                        fanCode = "F4";
                        SendIRFunction(modeCode + temperature + fanCode);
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
     * Like Fan, but the second check tests "raw" alone, so entries that matched the first check
     * also go through it.
     */
    public void Mode(View v) {
        vibrate();

        try {
            if (jsonObject != null) {
                if (jsonObject.has("raw") && jsonObject.has("type")) {
                    counterMode++;
                    if (counterMode > modeCodes.size() - 1) {
                        counterMode = 0;
                    }
                    String mode = modeCodes.get(counterMode);
                    // This local modeCode holds the code string and shadows the field, which is
                    // left unchanged here.
                    String modeCode = jsonObject.getString(mode);
                    sendIRCoderaw(modeCode);
                }
                if (jsonObject.has("raw")) {
                    // Three named modes cycle. For example, cursor 3 gives 3 % 3 + 1 = 1, which is
                    // Cool.
                    counterMode = counterMode % 3 + 1;
                    if (counterMode == 1) {
                        SendIRMode("Cool");
                    }
                    if (counterMode == 2) {
                        SendIRMode("Heat");
                    }
                    if (counterMode == 3) {
                        SendIRMode("Auto");
                    }
                } else if (jsonObject.has("json")) {
                    // Only C and H alternate for "json" entries. The field is set before sending
                    // so that the Fan and temperature keys reuse it.
                    counterMode = counterMode % 2 + 1;
                    if (counterMode == 1) {
                        modeCode = "C";
                        SendIRFunction(modeCode + temperature + fanCode);
                    }
                    if (counterMode == 2) {
                        modeCode = "H";
                        SendIRFunction(modeCode + temperature + fanCode);
                    }
                } else {
                    // Five named modes cycle. Cursor 5 gives 5 % 5 + 1 = 1, back to Cool.
                    counterMode = counterMode % 5 + 1;
                    if (counterMode == 1) {
                        SendIRMode("Cool");
                    }
                    if (counterMode == 2) {
                        SendIRMode("Dry");
                    }
                    if (counterMode == 3) {
                        SendIRMode("Fan");
                    }
                    if (counterMode == 4) {
                        SendIRMode("Heat");
                    }
                    if (counterMode == 5) {
                        SendIRMode("Auto");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips a null entry, a missing key or an empty value. Any exception, including a number-parse
     * failure inside sendIRCode, is caught and printed here.
     */
    public void SendIRFunction(String name) {
        try {
            if (jsonObject != null && jsonObject.has(name) && !jsonObject.getString(name).equalsIgnoreCase("")) {
                sendIRCode(jsonObject.getString(name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each entry style keeps its own rule. "raw"+"type" entries look up "Temp N" from counterTemp,
     * so from the starting 24 the first press sends "Temp 23". The "json" branch steps from
     * temperature instead, and the last branch sends "Cool Temp N".
     */
    public void TempDown(View v) {
        vibrate();

        try {
            if (jsonObject == null) return;
            if (jsonObject.has("raw") && jsonObject.has("type")) {
                // Decrements first, then clamps. At 18 a press computes 17, resets to 18 and
                // resends "Temp 18".
                if (--counterTemp <= (minTemp)) {
                    counterTemp = minTemp;
                }
                sendIRCoderaw(jsonObject.getString("Temp " + counterTemp));
            } else if (jsonObject.has("raw") && !jsonObject.has("type")) {
                SendIRFunction("Temp Down");
                // The named "Temp Down" code is sent first, and the counter is adjusted afterwards
                // with a floor of 18.
                --counterTemp;
                if (counterTemp <= 17) {
                    counterTemp = 18;
                }
                Log.e("AAA", "Not Work Anything");
            } else if (jsonObject.has("json")) {
                counterTemp = temperature - 1;
                if (counterTemp <= 17) {
                    counterTemp = 18;
                }
                // Stores the value in temperature so later Fan and Mode keys reuse it. It steps
                // from temperature (26 at first), so the first press gives "C25F1".
                temperature = counterTemp;
                SendIRFunction(modeCode + temperature + fanCode);
            } else {
                --counterTemp;
                if (counterTemp <= 17) {
                    counterTemp = 18;
                }
                SendIRFunction("Cool Temp " + counterTemp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirrors TempDown with a ceiling of maxTemp (30). The "raw"+"type" and "json" branches return
     * right after sending.
     */
    public void TempUp(View v) {
        vibrate();
        try {
            if (jsonObject == null) return;
            if (jsonObject.has("raw") && jsonObject.has("type")) {
                // Increments first. At 30 it computes 31, which meets the >= 31 test, so the
                // counter stays 30 and "Temp 30" is resent.
                if (++counterTemp >= (maxTemp + 1)) {
                    counterTemp = maxTemp;
                }

                sendIRCoderaw(jsonObject.getString("Temp " + counterTemp));
                return;
            } else if (jsonObject.has("raw") && !jsonObject.has("type")) {
                SendIRFunction("Temp Up");
                // Only the counter changes here, because the named "Temp Up" code carries no
                // number.
                counterTemp++;

            } else if (jsonObject.has("json")) {
                counterTemp = temperature + 1;
                if (counterTemp > maxTemp) {
                    counterTemp = maxTemp;
                }
                temperature = counterTemp;
                SendIRFunction(modeCode + temperature + fanCode);
                return;
            } else {
                // From the starting 24, the first press sends "Cool Temp 25".
                if (++counterTemp > maxTemp) {
                    counterTemp = maxTemp;
                }
                SendIRFunction("Cool Temp " + counterTemp);

            }

            // Caps the count of the two branches that don't return early.
            if (counterTemp > maxTemp) {
                counterTemp = maxTemp;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Vibrates only on API 26 and above, as a 100 ms pulse at amplitude 10 out of 255. Older
     * devices get no vibration.
     */
    public void vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(VibrationEffect.createOneShot(100, 10));
        }
    }


    @Override
    public void onBackPressed() {
        // The app-open ad is offered only if SplashActivity created its manager; the page finishes
        // either way.
        if (SplashActivity.appOpenManager != null) {
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("myacremoteopen", MY_FenriVioPage.this, "myacremoteopen"));
        }
        finish();
    }

    /**
     * Sends through SILENTNOICE_MyUtils with the whole entry, not through this class's sendIRCode.
     * Callers need jsonObject set, and poweronoff checks it first.
     */
    public void poweroff(View view) {
        try {
            SILENTNOICE_MyUtils.sendIRCode(jsonObject.getString("Power Off"), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void poweron(View view) {
        try {
            SILENTNOICE_MyUtils.sendIRCode(jsonObject.getString("Power On"), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends "Power On" when powerOn is false and "Power Off" when it is true, then flips the flag.
     */
    public void poweronoff(View view) {
        vibrate();
        if (jsonObject == null) return;
        if (powerOn) {
            poweroff(view);
            powerOn = false;
        } else {
            poweron(view);
            powerOn = true;
        }
    }

    /**
     * Handles two formats. Entries marked "raw" hold plain comma-separated durations, sent at a
     * fixed 38000 Hz. Other entries hold a frequency followed by cycle counts, or a Pronto hex
     * string starting with "0000 " that is first converted to that comma form.
     */
    public void sendIRCode(String irCodeString) {
        int frequency = 38000; // Carrier frequency for raw codes
        if (jsonObject.has("raw")) {
            try {
                // Step 1: Remove extra spaces or quotes if present
                irCodeString = irCodeString.replace(" ", "").replace("\"", "");

                // Step 2: Split by comma
                String[] parts = irCodeString.split(",");

                // Step 3: Convert string parts to int array
                int[] pattern = new int[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    pattern[i] = Integer.parseInt(parts[i]);
                }
                TransmitInfo transmit = new TransmitInfo(frequency, pattern);
                infraRed.transmit(transmit);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            // Only strings starting with "0000 " are converted. Any other string must already be
            // comma-separated with the frequency first.
            if (irCodeString.startsWith("0000 ")) {
                irCodeString = SILENTNOICE_MyUtils.convertProntoHexStringToIntString(irCodeString);
            }
            // Step 1: Split string by commas
            String[] parts = irCodeString.split(",");
            // Step 2: Convert first part to int
            int freq = Integer.parseInt(parts[0]);

            // Step 3: Convert rest of the parts to int array excluding first element
            ArrayList<String> list = new ArrayList<>();
            // Index 0 was taken as freq above, so it is skipped.
            for (int i = 0; i < parts.length; i++) {
                if (i != 0) {
                    list.add(parts[i]);
                }
            }

            String[] pattern = list.toArray(new String[list.size()]);
            int[] intervals = new int[pattern.length];
            for (int i = 0; i < pattern.length; i++) {
                intervals[i] = Integer.parseInt(pattern[i]);
            }

            // PatternType.Cycles marks the intervals as carrier cycles. The adapter built in init
            // turns them into a TransmitInfo for the detected transmitter type.
            PatternConverter converter = new PatternConverter(PatternType.Cycles, freq, intervals);

            TransmitInfo transmit = this.pattern.createTransmitInfo(converter);
            infraRed.transmit(transmit);
        }
    }

    /**
     * Sends comma-separated durations at carrierFrequency (40000 Hz). Unlike sendIRCode, it
     * removes spaces but not quotes, and it does not check the entry for a "raw" key.
     */
    public void sendIRCoderaw(String irCodeString) {
        try {
            // Step 1: Remove spaces
            irCodeString = irCodeString.replace(" ", "");

            // Step 2: Split by comma
            String[] parts = irCodeString.split(",");

            // Step 3: Convert string parts to int array
            int[] pattern = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                pattern[i] = Integer.parseInt(parts[i]);
            }
            TransmitInfo transmit = new TransmitInfo(carrierFrequency, pattern);
            infraRed.transmit(transmit);
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.e("Exception", exception.getMessage());
        }
    }


    /**
     * Alternates between two codes, starting with "Swing 2" because swinging begins false. The
     * flag is flipped before each send.
     */
    public void swingmode(View view) {
        vibrate();
        try {
            if (jsonObject == null) return;
            if (swinging) {
                swinging = false;
                SILENTNOICE_MyUtils.sendIRCode(jsonObject.getString("Swing 1"), jsonObject);

            } else {
                swinging = true;
                SILENTNOICE_MyUtils.sendIRCode(jsonObject.getString("Swing 2"), jsonObject);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
