/*
 * Carries the two navigation arguments of the payments screen, a ConfigRequest under "data" and an
 * int under "fullscreend", in one map that every reader and writer shares. fromBundle and
 * fromSavedStateHandle fill that map and substitute null and 0 for absent keys, while toBundle and
 * toSavedStateHandle write it back out with the same defaults. Builder assembles or copies a map
 * before build snapshots it into a new instance, and equals and hashCode compare the stored
 * values.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.container;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; it holds a ConfigRequest or null for "data" and a boxed
   * Integer for "fullscreend" when present.
   */
  private final HashMap arguments = new HashMap();

  private PaymentsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaymentsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the builder's map do not alter this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentsFragmentArgs fromBundle(Bundle bundle) {
    PaymentsFragmentArgs __result = new PaymentsFragmentArgs();
    // Sets the class loader so the ConfigRequest stored in the bundle can be read back with this
    // library's classes.
    bundle.setClassLoader(PaymentsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("data")) {
      ConfigRequest data;
      // Checks at run time that ConfigRequest is Parcelable or Serializable; otherwise reading the
      // bundle fails with an exception.
      if (Parcelable.class.isAssignableFrom(ConfigRequest.class) || Serializable.class.isAssignableFrom(ConfigRequest.class)) {
        data = (ConfigRequest) bundle.get("data");
      } else {
        throw new UnsupportedOperationException(ConfigRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("data", data);
    } else {
      // A missing key still records an explicit null, so getData returns null and the key counts
      // as present in equals.
      __result.arguments.put("data", null);
    }
    if (bundle.containsKey("fullscreend")) {
      int fullscreend;
      fullscreend = bundle.getInt("fullscreend");
      __result.arguments.put("fullscreend", fullscreend);
    } else {
      // A missing fullscreend defaults to 0; for example, an empty bundle yields data null and
      // fullscreend 0.
      __result.arguments.put("fullscreend", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PaymentsFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    PaymentsFragmentArgs __result = new PaymentsFragmentArgs();
    if (savedStateHandle.contains("data")) {
      ConfigRequest data;
      data = savedStateHandle.get("data");
      __result.arguments.put("data", data);
    } else {
      __result.arguments.put("data", null);
    }
    if (savedStateHandle.contains("fullscreend")) {
      int fullscreend;
      // The stored Integer is unboxed into the int local before being boxed again into the map.
      fullscreend = savedStateHandle.<Integer>get("fullscreend");
      __result.arguments.put("fullscreend", fullscreend);
    } else {
      __result.arguments.put("fullscreend", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ConfigRequest getData() {
    return (ConfigRequest) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  public int getFullscreend() {
    // Unboxes the stored Integer; instances from fromBundle or fromSavedStateHandle always hold
    // this key.
    return (int) arguments.get("fullscreend");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("data")) {
      ConfigRequest data = (ConfigRequest) arguments.get("data");
      // A null data value is also written through putParcelable, since null needs no concrete
      // type; non-null values try Parcelable first, then Serializable.
      if (Parcelable.class.isAssignableFrom(ConfigRequest.class) || data == null) {
        __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
      } else if (Serializable.class.isAssignableFrom(ConfigRequest.class)) {
        __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
      } else {
        throw new UnsupportedOperationException(ConfigRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Keeps the key present in the bundle even when the map lacks it.
      __result.putSerializable("data", null);
    }
    if (arguments.containsKey("fullscreend")) {
      int fullscreend = (int) arguments.get("fullscreend");
      __result.putInt("fullscreend", fullscreend);
    } else {
      // Writes 0 for a missing entry, matching the default that fromBundle applies when reading.
      __result.putInt("fullscreend", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("data")) {
      ConfigRequest data = (ConfigRequest) arguments.get("data");
      if (Parcelable.class.isAssignableFrom(ConfigRequest.class) || data == null) {
        // Uses the same Parcelable-then-Serializable order as toBundle, so both outputs store data
        // the same way.
        __result.set("data", (Parcelable) Parcelable.class.cast(data));
      } else if (Serializable.class.isAssignableFrom(ConfigRequest.class)) {
        __result.set("data", (Serializable) Serializable.class.cast(data));
      } else {
        throw new UnsupportedOperationException(ConfigRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("data", null);
    }
    if (arguments.containsKey("fullscreend")) {
      int fullscreend = (int) arguments.get("fullscreend");
      __result.set("fullscreend", fullscreend);
    } else {
      __result.set("fullscreend", 0);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PaymentsFragmentArgs that = (PaymentsFragmentArgs) object;
    // Key presence is compared before the value, so an explicit null entry and an absent entry are
    // unequal.
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    // Null-aware comparison: two null values match, otherwise ConfigRequest.equals decides.
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    if (arguments.containsKey("fullscreend") != that.arguments.containsKey("fullscreend")) {
      return false;
    }
    if (getFullscreend() != that.getFullscreend()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Multiplies by 31 at each step; with data null and fullscreend 2, the result is 31*(31*1+0)+2
    // = 963.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + getFullscreend();
    return result;
  }

  @Override
  public String toString() {
    return "PaymentsFragmentArgs{"
        + "data=" + getData()
        + ", fullscreend=" + getFullscreend()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(PaymentsFragmentArgs original) {
      // Starts from a copy of another instance's entries, so edits here leave that instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public PaymentsFragmentArgs build() {
      // The new instance copies the map, so the builder can keep changing and be reused after
      // build.
      PaymentsFragmentArgs result = new PaymentsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setData(ConfigRequest data) {
      // Null is stored as given and reads back as null from getData.
      this.arguments.put("data", data);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setFullscreend(int fullscreend) {
      this.arguments.put("fullscreend", fullscreend);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public ConfigRequest getData() {
      return (ConfigRequest) arguments.get("data");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getFullscreend() {
      // Reads from the same map that build copies, so it reflects the latest setFullscreend value.
      return (int) arguments.get("fullscreend");
    }
  }
}
