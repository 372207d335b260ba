/*
 * Holds one cast or crew person as Gson fills it from the JSON keys in the annotations, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, and nested records in items go through the same
 * CREATOR.
 */
package model.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CastMember implements Parcelable {
	@SerializedName("cast_id")
	private int castId;

	@SerializedName("character")
	private String character;

	@SerializedName("credit_id")
	private String creditId;

	@SerializedName("gender")
	private int gender;

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("profile_path")
	private String profilePath;

	@SerializedName("views")
	private int views;

	@SerializedName("place_of_birth")
	private String placeOfBirth;

	@SerializedName("biography")
	private String biography;



	@SerializedName("birthday")
	private String birthday;

	/** The department the person is known for ("Acting", "Directing"…), shown on the cast screen. */
	@SerializedName("known_for_department")
	private String knownForDepartment;

	@SerializedName("order")
	private int order;

	@SerializedName("type")
	private String type;

	/**
	 * Nested person records under "data"; this stays null when the key is absent.
	 */
	@Expose
	@SerializedName("data")
	private List<CastMember> items = null;

	public final List<CastMember> getItems() {
		return items;
	}


	public final String getBirthday() {
		return birthday;
	}

	public final String getKnownForDepartment() {
		return knownForDepartment;
	}

	public final String getBiography() {
		return biography;
	}

	public final int getGender() {
		return gender;
	}

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getProfilePath() {
		return profilePath;
	}

	public final int getViews() {
		return views;
	}

	/**
	 * The framework uses this to rebuild instances and arrays; createFromParcel delegates to the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<CastMember> CREATOR = new Parcelable.Creator<CastMember>() {

		@Override
		public final CastMember createFromParcel(Parcel source) {
			return new CastMember(source);
		}

		@Override
		public final CastMember[] newArray(int size) {
			return new CastMember[size];
		}
	};


	@Override
	public final int describeContents() {
		// 0 means no contained object needs special handling such as a file descriptor.
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.items);
		dest.writeString(this.type);
		dest.writeInt(this.castId);
		dest.writeString(this.character);
		dest.writeString(this.creditId);
		dest.writeInt(this.gender);
		dest.writeInt(this.views);
		dest.writeInt(this.id);
		dest.writeString(this.name);
		dest.writeInt(this.order);
		dest.writeString(this.profilePath);
		dest.writeString(this.biography);
		dest.writeString(this.birthday);
		dest.writeString(this.placeOfBirth);
		dest.writeString(this.knownForDepartment);
	}

	public CastMember(Parcel in) {
		// Reads nested records first, mirroring writeTypedList; every following read matches the
		// write order above one to one.
		this.items = in.createTypedArrayList(CastMember.CREATOR);
		this.type = in.readString();
		this.castId = in.readInt();
		this.character = in.readString();
		this.creditId = in.readString();
		this.gender = in.readInt();
		this.views = in.readInt();
		this.id = in.readInt();
		this.name = in.readString();
		this.order = in.readInt();
		this.profilePath = in.readString();
		this.biography = in.readString();
		this.birthday = in.readString();
		this.placeOfBirth = in.readString();
		this.knownForDepartment = in.readString();
	}

}
