package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.s0_2;
import androidx.versionedparcelable.ParcelImpl;

import adsclient.AdsAdapterInfo;
import adsclient.AdsConfigParcel;
import adsclient.AdsEventParcel;
import adsclient.AdsFlagParcel;
import adsclient.AdsFlagsParcel;
import adsclient.AdsIdParcel;
import adsclient.AdsLocationParcel;
import adsclient.AdsPairParcel;
import adsclient.AdsPriority;
import adsclient.AdsRequestParcel;
import adsclient.AdsSignalParcel;
import adsclient.AdsSizeParcel;

import adsconfig.AdsRequestConfig;

import adsintent.ConsentParcel;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.measurement.SatelliteHelpers;

import consent.ConsentDetailParcel;
import consent.ConsentStatusParcel;

import message.ParcelableMessage;

import ads.support.ParcelableValue;

import java.util.ArrayList;
import java.util.Objects;

import result.ParcelableResult;

import record.ParcelableEvent;
import record.ParcelableRecord;
import record.ParcelableStatus;

import token.ParcelableToken;

public final class MultiTypeParcelCreator implements Parcelable.Creator {

    public final int type;

    public MultiTypeParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                return new ActivityResult(parcel);
            }
            case 1: {
                Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Objects.requireNonNull(parcelable);
                IntentSender intentSender = (IntentSender)parcelable;
                Intent intent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(intentSender, intent, flagsMask, flagsValues);
            }
            case 2: {
                return new m_2(parcel);
            }
            case 3: {
                return new s0_2(parcel);
            }
            case 4: {
                return new ParcelableResult(parcel);
            }
            case 5: {
                return new ParcelableValue(parcel);
            }
            case 6: {
                return new ParcelableRecord(parcel);
            }
            case 7: {
                return new ParcelableStatus(parcel);
            }
            case 8: {
                return new ParcelableEvent(parcel);
            }
            case 9: {
                return new ParcelImpl(parcel);
            }
            case 10: {
                return new ParcelableToken(parcel);
            }
            case 11: {
                return new WrappedParcelable(parcel);
            }
            case 12: {
                int end = SatelliteHelpers.d0(parcel);
                boolean flag = false;
                IBinder binder = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            flag = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\u0002':
                            binder = SatelliteHelpers.O(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new ConsentStatusParcel(flag, binder);
            }
            case 13: {
                int end = SatelliteHelpers.d0(parcel);
                boolean flag = false;
                IBinder firstBinder = null;
                IBinder secondBinder = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            flag = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\u0002':
                            firstBinder = SatelliteHelpers.O(parcel, header);
                            break;
                        case '\u0003':
                            secondBinder = SatelliteHelpers.O(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new ConsentDetailParcel(flag, firstBinder, secondBinder);
            }
            case 14: {
                int end = SatelliteHelpers.d0(parcel);

                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            firstText = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0002':
                            secondText = SatelliteHelpers.k(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AdsLocationParcel(firstText, secondText);
            }
            case 15: {
                int end = SatelliteHelpers.d0(parcel);

                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        SatelliteHelpers.V(parcel, header);
                    } else {
                        value = SatelliteHelpers.P(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AdsPriority(value);
            }
            case 16: {
                int end = SatelliteHelpers.d0(parcel);
                int firstValue = 0;
                int secondValue = 0;

                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            firstValue = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\u0002':
                            secondValue = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\u0003':
                            text = SatelliteHelpers.k(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AdsConfigParcel(text, firstValue, secondValue);
            }
            case 17: {
                int end = SatelliteHelpers.d0(parcel);
                int intField1 = 0;
                String stringField2 = null;
                String stringField3 = null;
                AdsAdapterInfo nestedInfo = null;
                IBinder binder = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            intField1 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\u0002':
                            stringField2 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0003':
                            stringField3 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0004':
                            nestedInfo = (AdsAdapterInfo)SatelliteHelpers.j(parcel, header, AdsAdapterInfo.CREATOR);
                            break;
                        case '\u0005':
                            binder = SatelliteHelpers.O(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AdsAdapterInfo(intField1, stringField2, stringField3, nestedInfo, binder);
            }
            case 18: {
                int end = SatelliteHelpers.d0(parcel);
                int firstValue = 0;
                int secondValue = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            firstValue = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\u0002':
                            secondValue = SatelliteHelpers.P(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AdsPairParcel(firstValue, secondValue);
            }
            case 19: {
                int end = SatelliteHelpers.d0(parcel);

                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u000f') {
                        SatelliteHelpers.V(parcel, header);
                    } else {
                        text = SatelliteHelpers.k(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AdsIdParcel(text);
            }
            case 20: {
                int end = SatelliteHelpers.d0(parcel);
                boolean flagField2 = false;
                boolean flagField3 = false;
                boolean flagField4 = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            flagField2 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\u0003':
                            flagField3 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\u0004':
                            flagField4 = SatelliteHelpers.K(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AdsFlagsParcel(flagField2, flagField3, flagField4);
            }
            case 21: {
                int end = SatelliteHelpers.d0(parcel);
                int intField1 = 0;
                long longField2 = 0L;
                Bundle bundleField3 = null;
                int intField4 = 0;
                ArrayList listField5 = null;
                boolean flagField6 = false;
                int intField7 = 0;
                boolean flagField8 = false;
                String stringField9 = null;
                AdsIdParcel idField10 = null;
                Location location = null;
                String stringField12 = null;
                Bundle bundleField13 = null;
                Bundle bundleField14 = null;
                ArrayList listField15 = null;
                String stringField16 = null;
                String stringField17 = null;
                boolean flagField18 = false;
                AdsLocationParcel locationField19 = null;
                int intField20 = 0;
                String stringField21 = null;
                ArrayList listField22 = null;
                int intField23 = 0;
                String stringField24 = null;
                int intField25 = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            intField1 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\u0002':
                            longField2 = SatelliteHelpers.Q(parcel, header);
                            break;
                        case '\u0003':
                            bundleField3 = SatelliteHelpers.f(parcel, header);
                            break;
                        case '\u0004':
                            intField4 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\u0005':
                            listField5 = SatelliteHelpers.m(parcel, header);
                            break;
                        case '\u0006':
                            flagField6 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\u0007':
                            intField7 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\b':
                            flagField8 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\t':
                            stringField9 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\n':
                            idField10 = (AdsIdParcel)SatelliteHelpers.j(parcel, header, AdsIdParcel.CREATOR);
                            break;
                        case '\u000b':
                            location = (Location)SatelliteHelpers.j(parcel, header, Location.CREATOR);
                            break;
                        case '\f':
                            stringField12 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\r':
                            bundleField13 = SatelliteHelpers.f(parcel, header);
                            break;
                        case '\u000e':
                            bundleField14 = SatelliteHelpers.f(parcel, header);
                            break;
                        case '\u000f':
                            listField15 = SatelliteHelpers.m(parcel, header);
                            break;
                        case '\u0010':
                            stringField16 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0011':
                            stringField17 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0012':
                            flagField18 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\u0013':
                            locationField19 = (AdsLocationParcel)SatelliteHelpers.j(parcel, header, AdsLocationParcel.CREATOR);
                            break;
                        case '\u0014':
                            intField20 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\u0015':
                            stringField21 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0016':
                            listField22 = SatelliteHelpers.m(parcel, header);
                            break;
                        case '\u0017':
                            intField23 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\u0018':
                            stringField24 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0019':
                            intField25 = SatelliteHelpers.P(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                Object request = new AdsRequestParcel(intField1, longField2, bundleField3, intField4, listField5, flagField6, intField7, flagField8, stringField9, idField10, location,
                        stringField12, bundleField13, bundleField14, listField15, stringField16, stringField17, flagField18, locationField19, intField20, stringField21, listField22, intField23, stringField24, intField25);
                return request;
            }
            case 22: {
                int end = SatelliteHelpers.d0(parcel);
                int intField3 = 0;
                int intField4 = 0;
                boolean flagField5 = false;
                int intField6 = 0;
                int intField7 = 0;
                boolean flagField9 = false;
                boolean flagField10 = false;
                boolean flagField11 = false;
                boolean flagField12 = false;
                boolean flagField13 = false;
                boolean flagField14 = false;
                boolean flagField15 = false;
                boolean flagField16 = false;
                String stringField2 = null;
                AdsSizeParcel[] sizes = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            stringField2 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0003':
                            intField3 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\u0004':
                            intField4 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\u0005':
                            flagField5 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\u0006':
                            intField6 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\u0007':
                            intField7 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\b':
                            sizes = (AdsSizeParcel[])SatelliteHelpers.n(parcel, header, AdsSizeParcel.CREATOR);
                            break;
                        case '\t':
                            flagField9 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\n':
                            flagField10 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\u000b':
                            flagField11 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\f':
                            flagField12 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\r':
                            flagField13 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\u000e':
                            flagField14 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\u000f':
                            flagField15 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\u0010':
                            flagField16 = SatelliteHelpers.K(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AdsSizeParcel(stringField2, intField3, intField4, flagField5, intField6, intField7, sizes, flagField9, flagField10, flagField11, flagField12, flagField13, flagField14, flagField15, flagField16);
            }
            case 23: {
                int end = SatelliteHelpers.d0(parcel);
                long longField4 = 0L;
                int intField1 = 0;
                int intField2 = 0;
                String stringField3 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            intField1 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\u0002':
                            intField2 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\u0003':
                            stringField3 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0004':
                            longField4 = SatelliteHelpers.Q(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AdsSignalParcel(intField1, intField2, longField4, stringField3);
            }
            case 24: {
                int end = SatelliteHelpers.d0(parcel);
                long longField2 = 0L;
                Bundle bundle = null;
                String stringField5 = null;
                String stringField6 = null;
                String stringField7 = null;
                String stringField8 = null;
                String stringField1 = null;
                AdsAdapterInfo adapterInfo = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            stringField1 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0002':
                            longField2 = SatelliteHelpers.Q(parcel, header);
                            break;
                        case '\u0003':
                            adapterInfo = (AdsAdapterInfo) SatelliteHelpers.j(parcel, header, AdsAdapterInfo.CREATOR);
                            break;
                        case '\u0004':
                            bundle = SatelliteHelpers.f(parcel, header);
                            break;
                        case '\u0005':
                            stringField5 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0006':
                            stringField6 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0007':
                            stringField7 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\b':
                            stringField8 = SatelliteHelpers.k(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AdsEventParcel(stringField1, longField2, adapterInfo, bundle, stringField5, stringField6, stringField7, stringField8);
            }
            case 25: {
                int end = SatelliteHelpers.d0(parcel);

                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        SatelliteHelpers.V(parcel, header);
                    } else {
                        value = SatelliteHelpers.P(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AdsFlagParcel(value);
            }
            case 26: {
                int end = SatelliteHelpers.d0(parcel);
                boolean flagField11 = false;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                String stringField6 = null;
                String stringField7 = null;
                String stringField8 = null;
                Intent intent = null;
                IBinder binder = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            stringField2 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0003':
                            stringField3 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0004':
                            stringField4 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0005':
                            stringField5 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0006':
                            stringField6 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0007':
                            stringField7 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\b':
                            stringField8 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\t':
                            intent = (Intent) SatelliteHelpers.j(parcel, header, Intent.CREATOR);
                            break;
                        case '\n':
                            binder = SatelliteHelpers.O(parcel, header);
                            break;
                        case '\u000b':
                            flagField11 = SatelliteHelpers.K(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new ConsentParcel(stringField2, stringField3, stringField4, stringField5, stringField6, stringField7, stringField8, intent, binder, flagField11);
            }
            case 27: {
                int end = SatelliteHelpers.d0(parcel);
                boolean flagField8 = false;
                int intField11 = 0;
                int intField12 = 0;
                ConsentParcel consentField2 = null;
                IBinder binderField3 = null;
                IBinder binderField4 = null;
                IBinder binderField5 = null;
                IBinder binderField6 = null;
                String stringField7 = null;
                String stringField9 = null;
                IBinder binderField10 = null;
                String stringField13 = null;
                os parcelField14 = null;
                String stringField16 = null;
                AdsRequestConfig configField17 = null;
                IBinder binderField18 = null;
                String stringField19 = null;
                String stringField24 = null;
                String stringField25 = null;
                IBinder binderField26 = null;
                IBinder binderField27 = null;
                IBinder binderField28 = null;
                boolean flagField29 = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            consentField2 = (ConsentParcel)SatelliteHelpers.j(parcel, header, ConsentParcel.CREATOR);
                            break;
                        case '\u0003':
                            binderField3 = SatelliteHelpers.O(parcel, header);
                            break;
                        case '\u0004':
                            binderField4 = SatelliteHelpers.O(parcel, header);
                            break;
                        case '\u0005':
                            binderField5 = SatelliteHelpers.O(parcel, header);
                            break;
                        case '\u0006':
                            binderField6 = SatelliteHelpers.O(parcel, header);
                            break;
                        case '\u0007':
                            stringField7 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\b':
                            flagField8 = SatelliteHelpers.K(parcel, header);
                            break;
                        case '\t':
                            stringField9 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\n':
                            binderField10 = SatelliteHelpers.O(parcel, header);
                            break;
                        case '\u000b':
                            intField11 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\f':
                            intField12 = SatelliteHelpers.P(parcel, header);
                            break;
                        case '\r':
                            stringField13 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u000e':
                            parcelField14 = (os)SatelliteHelpers.j(parcel, header, os.CREATOR);
                            break;
                        case '\u0010':
                            stringField16 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0011':
                            configField17 = (AdsRequestConfig)SatelliteHelpers.j(parcel, header, AdsRequestConfig.CREATOR);
                            break;
                        case '\u0012':
                            binderField18 = SatelliteHelpers.O(parcel, header);
                            break;
                        case '\u0013':
                            stringField19 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0018':
                            stringField24 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0019':
                            stringField25 = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u001a':
                            binderField26 = SatelliteHelpers.O(parcel, header);
                            break;
                        case '\u001b':
                            binderField27 = SatelliteHelpers.O(parcel, header);
                            break;
                        case '\u001c':
                            binderField28 = SatelliteHelpers.O(parcel, header);
                            break;
                        case '\u001d':
                            flagField29 = SatelliteHelpers.K(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AdOverlayInfoParcel(consentField2, binderField3, binderField4, binderField5, binderField6, stringField7, flagField8, stringField9, binderField10, intField11, intField12, stringField13, parcelField14, stringField16, configField17, binderField18, stringField19, stringField24, stringField25, binderField26, binderField27, binderField28, flagField29);
            }
            case 28: {
                int end = SatelliteHelpers.d0(parcel);

                int value = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            text = SatelliteHelpers.k(parcel, header);
                            break;
                        case '\u0002':
                            value = SatelliteHelpers.P(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new ParcelableMessage(text, value);
            }
        }


        int end = SatelliteHelpers.d0(parcel);
        float floatField6 = 0.0f;
        boolean flagField2 = false;
        boolean flagField3 = false;
        String stringField4 = null;
        boolean flagField5 = false;
        int intField7 = 0;
        boolean flagField8 = false;
        boolean flagField9 = false;
        boolean flagField10 = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    flagField2 = SatelliteHelpers.K(parcel, header);
                    break;
                case '\u0003':
                    flagField3 = SatelliteHelpers.K(parcel, header);
                    break;
                case '\u0004':
                    stringField4 = SatelliteHelpers.k(parcel, header);
                    break;
                case '\u0005':
                    flagField5 = SatelliteHelpers.K(parcel, header);
                    break;
                case '\u0006':
                    floatField6 = SatelliteHelpers.M(parcel, header);
                    break;
                case '\u0007':
                    intField7 = SatelliteHelpers.P(parcel, header);
                    break;
                case '\b':
                    flagField8 = SatelliteHelpers.K(parcel, header);
                    break;
                case '\t':
                    flagField9 = SatelliteHelpers.K(parcel, header);
                    break;
                case '\n':
                    flagField10 = SatelliteHelpers.K(parcel, header);
                    break;
                default:
                    SatelliteHelpers.V(parcel, header);
            }
        }
        SatelliteHelpers.q(parcel, end);
        return new AdsRequestConfig(flagField2, flagField3, stringField4, flagField5, floatField6, intField7, flagField8, flagField9, flagField10);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0: {
                Object[] objs = new ActivityResult[size];
                return objs;
            }
            case 1: {
                Object[] objs = new IntentSenderRequest[size];
                return objs;
            }
            case 2: {
                Object[] objs = new m_2[size];
                return objs;
            }
            case 3: {
                Object[] objs = new s0_2[size];
                return objs;
            }
            case 4: {
                Object[] objs = new ParcelableResult[size];
                return objs;
            }
            case 5: {
                Object[] objs = new ParcelableValue[size];
                return objs;
            }
            case 6: {
                Object[] objs = new ParcelableRecord[size];
                return objs;
            }
            case 7: {
                Object[] objs = new ParcelableStatus[size];
                return objs;
            }
            case 8: {
                Object[] objs = new ParcelableEvent[size];
                return objs;
            }
            case 9: {
                Object[] objs = new ParcelImpl[size];
                return objs;
            }
            case 10: {
                Object[] objs = new ParcelableToken[size];
                return objs;
            }
            case 11: {
                Object[] objs = new WrappedParcelable[size];
                return objs;
            }
            case 12: {
                Object[] objs = new ConsentStatusParcel[size];
                return objs;
            }
            case 13: {
                Object[] objs = new ConsentDetailParcel[size];
                return objs;
            }
            case 14: {
                Object[] objs = new AdsLocationParcel[size];
                return objs;
            }
            case 15: {
                Object[] objs = new AdsPriority[size];
                return objs;
            }
            case 16: {
                Object[] objs = new AdsConfigParcel[size];
                return objs;
            }
            case 17: {
                Object[] objs = new AdsAdapterInfo[size];
                return objs;
            }
            case 18: {
                Object[] objs = new AdsPairParcel[size];
                return objs;
            }
            case 19: {
                Object[] objs = new AdsIdParcel[size];
                return objs;
            }
            case 20: {
                Object[] objs = new AdsFlagsParcel[size];
                return objs;
            }
            case 21: {
                Object[] objs = new AdsRequestParcel[size];
                return objs;
            }
            case 22: {
                Object[] objs = new AdsSizeParcel[size];
                return objs;
            }
            case 23: {
                Object[] objs = new AdsSignalParcel[size];
                return objs;
            }
            case 24: {
                Object[] objs = new AdsEventParcel[size];
                return objs;
            }
            case 25: {
                Object[] objs = new AdsFlagParcel[size];
                return objs;
            }
            case 26: {
                Object[] objs = new ConsentParcel[size];
                return objs;
            }
            case 27: {
                Object[] objs = new AdOverlayInfoParcel[size];
                return objs;
            }
            case 28: {
                Object[] objs = new ParcelableMessage[size];
                return objs;
            }
            default: {
                Object[] objs = new AdsRequestConfig[size];
                return objs;
            }
        }
    }
}
