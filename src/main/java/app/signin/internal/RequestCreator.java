package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.r;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.b(parcel);
		r request = null;
		int version = 0;
		// Fields may arrive in any order and each is handled by its id. A field missing from the
		// parcel keeps its default here: version 0, request null.
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.a(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 2:
					request =
							SafeParcelReader.createParcelable(parcel, header, r.CREATOR);
					break;
				case 1:
					version = SafeParcelReader.f(parcel, header);
					break;
				default:
					SafeParcelReader.i(parcel, header);
			}
		}
		SafeParcelReader.c(parcel, end);
		return new SignInRequest(version, request);
	}

	@Override
	public final Object[] newArray(int size) {
		return new SignInRequest[size];
	}
}
