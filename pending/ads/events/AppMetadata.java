/*
 * Holds a fixed set of application and event metadata values and writes them to a Parcel as
 * id-tagged fields. The first constructor validates and normalizes its input: it requires a
 * non-empty appId, turns an empty appName into null and always leaves parentId null. The second
 * constructor copies every argument unchanged, parentId included. All fields are final, so none is
 * reassigned after construction. writeToParcel emits each field between beginObject and
 * finishObject, and the CREATOR field is what Android's Parcelable machinery uses to rebuild
 * instances.
 */
package ads.events;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import checks.Checks;
import creators.CreatorFactory;
import parcelable.AbstractSafeParcelable;
import parcelwriter.ParcelWriter;

/**
 * Parcelable, immutable holder of application metadata.
 */
public final class AppMetadata extends AbstractSafeParcelable {

  public static final Parcelable.Creator<AppMetadata> CREATOR = new CreatorFactory(19);

  public final String appId, appName, appVersion, userId, tag;
  public final long creationTime, triggerTime, timeToLive, startTime, endTime, sequence, sessionId, expiryTime;
  public final int count;

  public final String origin, valueType, parentId, screenName, campaign, source, medium, term, label;

  public final boolean enabled, active, sensitive, internal, flagged;
  public final int level, priority, revision;

  /**
   * Raw List. The first constructor accepts any List, the second only an ArrayList, and
   * writeToParcel writes it as field 23.
   */
  public final List payloads;

  /**
   * Boxed so that null can stand apart from true and false, unlike the primitive boolean fields
   * above.
   */
  public final Boolean optIn;

  public AppMetadata(String appId, String appName, String appVersion, long creationTime, String origin, long triggerTime, long timeToLive, String userId, boolean enabled, boolean active, String valueType, long expiryTime, int priority, boolean sensitive, boolean internal, String tag, Boolean optIn, long sequence, List payloads, String screenName, String campaign, String source, boolean flaggedValue, long sessionId, int level, String label, int count, long startTime, String medium, String term, long endTime, int revision) {

    // appId is the only argument this constructor validates; every other value is stored as
    // passed, apart from the appName normalization below.
    Checks.checkNotEmpty(appId);
    this.appId = appId;
    // TextUtils.isEmpty is true for both null and "", so either input stores null; for example ""
    // becomes null, while a single space " " is kept as it is.
    this.appName = TextUtils.isEmpty(appName) ? null : appName;
    this.appVersion = appVersion;
    this.creationTime = creationTime;
    this.origin = origin;
    this.triggerTime = triggerTime;
    this.timeToLive = timeToLive;
    this.userId = userId;
    this.enabled = enabled;
    this.active = active;
    this.valueType = valueType;
    this.expiryTime = expiryTime;
    this.priority = priority;
    this.sensitive = sensitive;
    this.internal = internal;
    this.tag = tag;
    this.optIn = optIn;
    this.sequence = sequence;
    this.payloads = payloads;
    // This constructor has no parentId parameter, so parentId is always null for instances built
    // here; only the second constructor can set it.
    this.parentId = null;
    this.screenName = screenName;
    this.campaign = campaign;
    this.source = source;
    this.flagged = flaggedValue;
    this.sessionId = sessionId;
    this.level = level;
    this.label = label;
    this.count = count;
    this.startTime = startTime;
    this.medium = medium;
    this.term = term;
    this.endTime = endTime;
    this.revision = revision;
  }

  // Takes every value as given, including parentId, without checks
  public AppMetadata(String appId, String appName, String appVersion, String origin, long triggerTime, long timeToLive, String userId, boolean enabled, boolean active, long creationTime, String valueType, long expiryTime, int priority, boolean sensitive, boolean internal, String tag, Boolean optIn, long sequence, ArrayList payloads, String parentId, String screenName, String campaign, String source, boolean flagged, long sessionId, int level, String label, int count, long startTime, String medium, String term, long endTime, int revision) {
    // Parameter order differs from the first constructor: origin comes fourth, creationTime
    // follows active, and parentId is added after payloads, so arguments must be reordered when
    // switching between the two constructors.
    this.appId = appId;
    this.appName = appName;
    this.appVersion = appVersion;
    this.creationTime = creationTime;
    this.origin = origin;
    this.triggerTime = triggerTime;
    this.timeToLive = timeToLive;
    this.userId = userId;
    this.enabled = enabled;
    this.active = active;
    this.valueType = valueType;
    this.expiryTime = expiryTime;
    this.priority = priority;
    this.sensitive = sensitive;
    this.internal = internal;
    this.tag = tag;
    this.optIn = optIn;
    this.sequence = sequence;
    this.payloads = payloads;
    this.parentId = parentId;
    this.screenName = screenName;
    this.campaign = campaign;
    this.source = source;
    this.flagged = flagged;
    this.sessionId = sessionId;
    this.level = level;
    this.label = label;
    this.count = count;
    this.startTime = startTime;
    this.medium = medium;
    this.term = term;
    this.endTime = endTime;
    this.revision = revision;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Each primitive field is written as writeHeader(id, size) followed by the raw value, with
    // size 8 before each writeLong and 4 before each writeInt. Booleans go out as the ints 1 or 0.
    // Ids start at 2 and skip 13, 17, 20 and 33.
    int header = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeString(parcel, 2, this.appId);
    ParcelWriter.writeString(parcel, 3, this.appName);
    ParcelWriter.writeString(parcel, 4, this.appVersion);
    ParcelWriter.writeString(parcel, 5, this.origin);
    ParcelWriter.writeHeader(parcel, 6, 8);
    parcel.writeLong(this.triggerTime);
    ParcelWriter.writeHeader(parcel, 7, 8);
    parcel.writeLong(this.timeToLive);
    ParcelWriter.writeString(parcel, 8, this.userId);
    ParcelWriter.writeHeader(parcel, 9, 4);
    parcel.writeInt(this.enabled ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 10, 4);
    parcel.writeInt(this.active ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 11, 8);
    // creationTime goes out as field 11, between active and valueType, because writing order
    // follows the ids rather than the constructor's parameter order.
    parcel.writeLong(this.creationTime);
    ParcelWriter.writeString(parcel, 12, this.valueType);
    ParcelWriter.writeHeader(parcel, 14, 8);
    parcel.writeLong(this.expiryTime);
    ParcelWriter.writeHeader(parcel, 15, 4);
    parcel.writeInt(this.priority);
    ParcelWriter.writeHeader(parcel, 16, 4);
    parcel.writeInt(this.sensitive ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 18, 4);
    parcel.writeInt(this.internal ? 1 : 0);
    ParcelWriter.writeString(parcel, 19, this.tag);
    // A null optIn produces no field 21 at all, whereas string fields are always handed to
    // writeString, even when null.
    if (this.optIn != null) {
      ParcelWriter.writeHeader(parcel, 21, 4);
      parcel.writeInt(this.optIn ? 1 : 0);
    }

    ParcelWriter.writeHeader(parcel, 22, 8);
    parcel.writeLong(this.sequence);
    ParcelWriter.writeList(parcel, 23, this.payloads);
    ParcelWriter.writeString(parcel, 24, this.parentId);
    ParcelWriter.writeString(parcel, 25, this.screenName);
    ParcelWriter.writeString(parcel, 26, this.campaign);
    ParcelWriter.writeString(parcel, 27, this.source);
    ParcelWriter.writeHeader(parcel, 28, 4);
    parcel.writeInt(this.flagged ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 29, 8);
    parcel.writeLong(this.sessionId);
    ParcelWriter.writeHeader(parcel, 30, 4);
    parcel.writeInt(this.level);
    ParcelWriter.writeString(parcel, 31, this.label);
    ParcelWriter.writeHeader(parcel, 32, 4);
    parcel.writeInt(this.count);
    ParcelWriter.writeHeader(parcel, 34, 8);
    parcel.writeLong(this.startTime);
    ParcelWriter.writeString(parcel, 35, this.medium);
    ParcelWriter.writeString(parcel, 36, this.term);
    ParcelWriter.writeHeader(parcel, 37, 8);
    parcel.writeLong(this.endTime);
    ParcelWriter.writeHeader(parcel, 38, 4);
    parcel.writeInt(this.revision);
    // finishObject takes the value that beginObject returned, so the two calls must bracket every
    // field write.
    ParcelWriter.finishObject(parcel, header);
  }
}
