/*
 * Holds one controllable device record (ids, names, type label, function ids and key functions)
 * and converts it to and from a Parcel so it can cross a Binder call. On the wire it is the id,
 * four strings and a function count, then, only when the count is positive, an int id array and an
 * IRFunction parcelable array. writeToParcel rebuilds Functions from KeyFunctions before writing
 * so the count and both arrays agree, and readFromParcel must consume fields in exactly that
 * order. fillLocalizedName separately resolves a display name from another installed application's
 * string resources.
 */
package com.fenrivio.airconditional.remotelloyd.control;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Device implements Parcelable {
    private static String TAG = "Device";
    
    public enum DeviceTypes {
    	IRDevice,
    	AirConDevice
    };
    
	public int Id;
    public String Name;
    public String Brand;
    public String Model;
    public String DeviceTypeName;
    /**
     * Not written to or read from the parcel, so a copy built by CREATOR keeps the IRDevice
     * default from the no-arg constructor.
     */
    public DeviceTypes DeviceType;
    /**
     * Ids of the key functions; writeToParcel overwrites it from KeyFunctions, so values set here
     * directly are not what gets sent.
     */
    public int[] Functions;
    public List<IRFunction> KeyFunctions;
    public String Tag;
    /**
     * origName and transName are set only by fillLocalizedName and are not parcelled.
     */
    public String origName;
    public String transName;
    
    /**
     * Strings default to empty rather than null, and KeyFunctions to an empty list, so readers can
     * skip null checks until a field is reassigned.
     */
    public Device() {
    	Brand = "";
    	DeviceType = DeviceTypes.IRDevice;
    	DeviceTypeName = "";
    	Functions = null;
    	Id = 0;
    	KeyFunctions = new ArrayList<IRFunction>();
    	Model = "";
    	Name = "";
    	Tag = "";
    	origName = "";
    	transName = "";
    }

    /**
     * The no-arg constructor runs first so any field readFromParcel does not reach, or fails
     * before, keeps its default.
     */
    public Device(Parcel parcel) 
    {
        this();
        this.readFromParcel(parcel);
    }
    
    /**
     * keys is stored as given and replaces the default list; a null here leaves KeyFunctions null,
     * which writeToParcel treats as empty.
     */
    public Device(String name, String brand, String model, String typeName, int id, int[] functions, String tag, List<IRFunction> keys) {
    	this();
    	Name = name;
    	Brand = brand;
    	Model = model;
    	DeviceTypeName = typeName;
    	Id = id;
    	Functions = functions;
    	Tag = tag;
    	KeyFunctions = keys;
    }
    
    /**
     * Maps one of seven exact, case-sensitive labels to a string resource name in the named
     * package and returns that string, e.g. "TV" looks up "title_tv_chck". Returns null when the
     * package is missing, no label matches (resID stays 0), or the lookup throws.
     */
    private String getTitle(String pattern, Context context) {
    	String titleName = null;
    	PackageManager pm = context.getPackageManager();
    	Resources res = null;
    	try {
			// Throws NameNotFoundException when that package is not installed, which ends the
			// lookup with null.
			res = pm.getResourcesForApplication("com.example.lge.qremote");
    	} catch (PackageManager.NameNotFoundException nnfe) {
    		Log.w(TAG, "com.example.lge.qremote package can not be found, string resources won't be extracted.");
    		return null;
    	}
    	
    	if (res != null) {
    		int resID = 0;
    			
    		if ("TV".equals(pattern))
				resID = res.getIdentifier("title_tv_chck", "string", "com.example.lge.qremote");
    			
    		if ("STB".equals(pattern))
    			resID = res.getIdentifier("title_iptv_chck", "string", "com.example.lge.qremote");
    			
    		if ("Audio".equals(pattern))
				resID = res.getIdentifier("title_audio_chck", "string", "com.example.lge.qremote");
    			
    		if ("AirCon".equals(pattern))
				resID = res.getIdentifier("title_aircon_chck", "string", "com.example.lge.qremote");
    			
    		if ("DVD/BD".equals(pattern))
				resID = res.getIdentifier("title_dvd_chck", "string", "com.example.lge.qremote");
    			
    		if ("BLURAY".equals(pattern))
				resID = res.getIdentifier("title_bluray_chck", "string", "com.example.lge.qremote");
				
    		if ("Video Projector".equals(pattern))
				resID = res.getIdentifier("title_projector_chck", "string", "com.example.lge.qremote");
    			
    		// getIdentifier returns 0 when no resource has that name, so 0 means "no title".
    		if (resID != 0){
    			try {
    				titleName = res.getString(resID);
					if (titleName != null) {
						Log.i(TAG, "The resource is obtained : " + titleName);
					}
					else {
						Log.w(TAG, "The resource string is not found. It's the edited device name.");
						titleName = null;
					}
				} catch (Resources.NotFoundException nfe) {
					// Resource not found, leave titleName to NULL
				}
    		}
        }
    	
    	if (titleName == null)
    		Log.d(TAG, "There is no matched title for this device { " + pattern + " }. Return null.");
    	
    	return titleName;
    }
    
    /**
     * Used by Parcel.createTypedArray in IControl.getDevices to build each Device from the reply.
     */
    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() 
    {
        public Device createFromParcel(Parcel parcel) 
        {
            return new Device(parcel);
        }

        public Device[] newArray(int size) 
        {
            return new Device[size];
        }
    };
   
    /**
     * Example: for "TV 2" the whole name matches no label, so it splits at the last space into
     * "TV" and " 2", translates "TV", and appends " 2" (leading space kept). A null name leaves
     * both fields untouched.
     */
    public void fillLocalizedName(Context ctx, String deviceName) {
    	if (deviceName != null) {
    		// Both start as the raw name so transName falls back to it when no translation is
    		// found.
    		origName = deviceName;
    		transName = deviceName;
    		
    		Log.i(TAG, "Localizing name of the device: " + deviceName);
    		String translatedName = getTitle(deviceName, ctx);
    		if (translatedName != null) {
    			Log.i(TAG, "Translated name of the device: " + translatedName);
    			transName = translatedName;
    		} else {
    			// The string resource is not obtained, let's try to localize the substring of the deviceName
    			int index = deviceName.lastIndexOf(" ");
    			
    			if (index != -1) {
    				String strPart = deviceName.substring(0, index);
    				String intPart = deviceName.substring(index);
    				String strTranslated = getTitle(strPart, ctx);
    				if (strTranslated != null) {
    					Log.i(TAG, "Translated name of the device: " + strTranslated);
    					transName = strTranslated + intPart;
    				}
    			} else {
    				Log.i(TAG, "The substring with the consequent number in the name is not found. Finish.");
    			}
    		}
    	} else {
    		Log.w(TAG, "The device name is NULL. fillLocalizedName failed.");
    	}
    }

    public int describeContents() 
    {
        return 0;
    }

    /**
     * Guarantees a non-null, empty list before reading, reusing the existing list object when
     * there is one.
     */
    private void resetKeyFunctions() {
    	if (KeyFunctions == null)
    		KeyFunctions = new ArrayList<IRFunction>();
    	else
    		KeyFunctions.clear();
    }

    /**
     * Any exception is printed and swallowed, so fields after the failing read keep their earlier
     * values.
     */
    public void readFromParcel(Parcel parcel) 
    {
        try 
        {
        	Id = parcel.readInt();
            Name = parcel.readString();
            Brand = parcel.readString();
            Model = parcel.readString();
            DeviceTypeName = parcel.readString();
            
            int fc = parcel.readInt();
            // Runs before the count check, so a count of 0 still empties KeyFunctions, while
            // Functions keeps its previous value.
            resetKeyFunctions();
            
            // A zero count means the writer wrote nothing further for this device.
            if (fc > 0) {
            	Functions = new int[fc];
            	// readIntArray expects the length stored in the parcel to equal fc, which
            	// writeToParcel ensures by writing Functions.length twice.
            	parcel.readIntArray(Functions);
            	
            	// Skips the parcelable array when the parcel has no data left.
            	if (parcel.dataAvail() > 0) {
            		try {
	            		// IRFunction's class loader lets the parcel instantiate the elements; each
	            		// is then cast, so a non-IRFunction element ends the loop via the catch.
	            		Parcelable[] parcelables = parcel.readParcelableArray(IRFunction.class.getClassLoader());
	                	if (parcelables != null) {
	                		for (Parcelable p : parcelables)
	                			KeyFunctions.add((IRFunction)p);
	                	}
            		}
            		catch (Exception e) {
            			e.printStackTrace();
            		}
            	}
            }
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
    
    @Override
    public String toString() {
    	return Name;
    }

    /**
     * Copies ids in list order, e.g. key functions with ids 5 and 9 give [5, 9].
     */
    private void updateFunctionIds() {
    	Functions = new int[KeyFunctions.size()];
		for (int i=0; i<Functions.length; i++)
			Functions[i] = KeyFunctions.get(i).Id;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int parcelableFlags) 
    {
        try 
        {
        	parcel.writeInt(Id);
            parcel.writeString(Name);
            if (Brand == null) Brand = "";
            parcel.writeString(Brand);
            if (Model == null) Model = "";
            parcel.writeString(Model);
            if (DeviceTypeName == null) DeviceTypeName = "";
            parcel.writeString(DeviceTypeName);
            if (KeyFunctions != null && KeyFunctions.size() > 0) {
            	updateFunctionIds();
            	parcel.writeInt(Functions.length);
            	parcel.writeIntArray(Functions);
            	
            	IRFunction[] functions = new IRFunction[KeyFunctions.size()];
            	KeyFunctions.toArray(functions);
            	parcel.writeParcelableArray(functions, 0);
            } else {
            	parcel.writeInt(0);
            }
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
}
