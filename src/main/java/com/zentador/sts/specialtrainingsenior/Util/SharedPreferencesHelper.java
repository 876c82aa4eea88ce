/*
 * Static helpers that read and write one private preferences file, named by STORAGE_FILE_NAME, for
 * strings, booleans, ints and Java-serializable objects. Every write uses commit, so it runs
 * synchronously, and the object writer returns its success to the caller. Objects are stored as
 * Base64 text of their serialized bytes and read back by reversing both steps. Each getter takes
 * an optional default, and the fallback differs by type.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SharedPreferencesHelper {
   private static final String STORAGE_FILE_NAME = "zkzl.config";
   public static void putString(Context context, String key, String value) {
      getSharedPreferences(context).edit().putString(key, value).commit();
   }
   public static void putBoolean(Context context, String key, boolean value) {
      getSharedPreferences(context).edit().putBoolean(key, value).commit();
   }
   public static void putInt(Context context, String key, int value) {
      getSharedPreferences(context).edit().putInt(key, value).commit();
   }
   /**
    * Stores the object as text under key, or removes the key when object is null. Returns false if
    * serialization throws, otherwise the commit result.
    */
   public static boolean putSerializableBean(Context context, String key, Serializable object) {
      SharedPreferences preferences = getSharedPreferences(context);
      if (object == null) {
         return preferences.edit().remove(key).commit();
      } else {
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
         ObjectOutputStream objectOutputStream = null;
         try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
         } catch (IOException e) {
            e.printStackTrace();
            return false;
         }
         // Base64 turns the serialized bytes into text that a preference string can hold;
         // getSerializableBean decodes it with the same DEFAULT flag.
         String objectValue = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
         try {
            byteArrayOutputStream.close();
            if (objectOutputStream != null) {
               objectOutputStream.close();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }

         return preferences.edit().putString(key, objectValue).commit();
      }
   }
   /**
    * The varargs default can be omitted, so getString(ctx, "k") falls back to the empty string;
    * only the first extra argument is used.
    */
   public static String getString(Context context, String key, String... defaultValue) {
      return getSharedPreferences(context).getString(key, defaultValue.length > 0 ? defaultValue[0] : "");
   }

   public static Boolean getBoolean(Context context, String key, Boolean... defaultValue) {
      return getSharedPreferences(context).getBoolean(key, defaultValue.length > 0 ? defaultValue[0] : false);
   }

   /**
    * Unlike the other getters, a missing int key with no default returns 1, not 0.
    */
   public static int getInt(Context context, String key, int... defaultValue) {
      return getSharedPreferences(context).getInt(key, defaultValue.length > 0 ? defaultValue[0] : 1);
   }
   /**
    * Returns null when the key is absent or empty, and also when decoding or deserialization
    * throws, so a missing value and an unreadable one look the same to the caller. The caller must
    * cast the result.
    */
   public static Object getSerializableBean(Context context, String key) {
      SharedPreferences prefs = getSharedPreferences(context);
      try {
         String objectValue = prefs.getString(key, "");
         if (objectValue == null || objectValue.equals("")) {
            return null;
         }
         byte[] buffer = Base64.decode(objectValue.getBytes(), Base64.DEFAULT);
         ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(buffer);
         ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
         Object object = objectInputStream.readObject();
         byteArrayInputStream.close();
         objectInputStream.close();
         return object;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
   private static SharedPreferences getSharedPreferences(Context context) {
      return context.getSharedPreferences(STORAGE_FILE_NAME, Context.MODE_PRIVATE);
   }
}
