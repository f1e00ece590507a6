/*
 * Stores one named user attribute whose value is a Long, a Double or a String, together with a
 * timestamp and origin, and writes it to a Parcel. The value-based constructor, also reached
 * through AttributeSpec, picks the matching slot and always sets type 2. The field-by-field
 * constructor takes stored values as given. getValue returns whichever slot is set, and
 * writeToParcel writes the long and double only when present.
 */
package ads.events;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Checks;
import creators.CreatorFactory;
import parcelable.AbstractSafeParcelable;
import parcelwriter.ParcelWriter;

/**
 * Parcelable user attribute that holds either a long, a double or a string value.
 */
public final class UserAttribute extends AbstractSafeParcelable {

  public static final Parcelable.Creator<UserAttribute> CREATOR = new CreatorFactory(23);

  public final int type;
  public final String name;
  public final long timestamp;
  public final Long longValue;
  public final Double doubleValue;
  public final String stringValue;
  public final String origin;

  public UserAttribute(long timestamp, Object value, String name, String origin) {
    Checks.checkNotEmpty(name);
    this.type = 2;
    this.name = name;
    this.timestamp = timestamp;
    this.origin = origin;
    // One slot is filled according to value's runtime class, or none when value is null. For
    // example, 5L fills longValue and 5.0 fills doubleValue, while an Integer 5 or a Float matches
    // no branch and throws IllegalArgumentException.
    if (value == null) {
      this.longValue = null;
      this.doubleValue = null;
      this.stringValue = null;
    } else if (value instanceof Long) {
      this.longValue = (Long) value;
      this.doubleValue = null;
      this.stringValue = null;
    } else if (value instanceof String) {
      this.longValue = null;
      this.doubleValue = null;
      this.stringValue = (String) value;
    } else {
      if (!(value instanceof Double))
        throw new IllegalArgumentException("User attribute given of un-supported type");
      this.longValue = null;
      this.doubleValue = (Double) value;
      this.stringValue = null;
    }
  }

  public UserAttribute(AttributeSpec spec) {
    this(spec.timestamp, spec.value, spec.name, spec.origin);
  }

  public UserAttribute(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
    this.type = type;
    this.name = name;
    this.timestamp = timestamp;
    this.longValue = longValue;
    // type 1 stored its double value as a float
    if (type == 1) {
      // For any type other than 1, floatValue is ignored.
      this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
    } else {
      this.doubleValue = doubleValue;
    }
    this.stringValue = stringValue;
    this.origin = origin;
  }

  /**
   * Checks long, then double, then string, and returns the first non-null. The value constructor
   * fills at most one slot, but the field-by-field constructor can fill several, in which case the
   * long wins.
   */
  public final Object getValue() {
    if (this.longValue != null) {
      return this.longValue;
    } else if (this.doubleValue != null) {
      return this.doubleValue;
    } else if (this.stringValue != null) {
      return this.stringValue;
    }

    return null;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(this.type);
    ParcelWriter.writeString(parcel, 2, this.name);
    ParcelWriter.writeHeader(parcel, 3, 8);
    parcel.writeLong(this.timestamp);
    // A null longValue or doubleValue is left out rather than written, while stringValue is always
    // passed to writeString; id 5 is not used.
    if (this.longValue != null) {
      ParcelWriter.writeHeader(parcel, 4, 8);
      parcel.writeLong(this.longValue);
    }

    ParcelWriter.writeString(parcel, 6, this.stringValue);
    ParcelWriter.writeString(parcel, 7, this.origin);
    if (this.doubleValue != null) {
      ParcelWriter.writeHeader(parcel, 8, 8);
      parcel.writeDouble(this.doubleValue);
    }

    ParcelWriter.finishObject(parcel, header);
  }
}
