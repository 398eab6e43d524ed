/*
 * Rebuilds many different records from an Android Parcel, choosing the record kind from a number
 * fixed when the creator is built, and writes one of those kinds, ServiceRequest, back out. Every
 * read branch follows one pattern. It calls d0 once to get a bound, then loops reading an int
 * header, picks a case by the header's low 16 bits and fills a local variable, handing unknown ids
 * to V. After the loop it calls q with the bound and passes the locals to the record's
 * constructor. Locals start at defaults, so a field missing from the parcel yields that default,
 * and newArray must stay aligned with createFromParcel number for number.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import d5.ClientRecord;
import d5.FeatureDefaults;
import d5.ImmutableValues;
import d5.ValueDefaults;

import f5.TimedClientRequest;

import app.common.ParcelWriter;

import i5.BinderDescriptor;
import i5.BinderHandle;
import i5.LineCap;
import i5.MarkerSpec;
import i5.PatternEntry;
import i5.PolylineSpec;
import i5.StrokeSpan;
import i5.StrokeSpec;

import java.util.ArrayList;
import java.util.List;

import o4.ApiFeature;
import o4.BinderFlagsParcel;
import o4.FlaggedNameParcel;
import o4.NamedBinderParcel;
import o4.ResolutionResult;

import r4.AccountRequest;
import r4.AccountResponse;
import r4.ConnectionDetails;
import r4.ExtendedFlagConfig;
import r4.FlagConfig;
import r4.InvocationBatch;
import r4.InvocationRecord;
import r4.ServiceRequest;

import x4.ObjectWrapper;
import x4.ObjectWrapperStub;

/**
 * Implements the raw Parcelable.Creator interface, so createFromParcel and newArray return Object
 * and Object[] and callers cast to the kind they expect. One class serves the numbers 0 through
 * 28, each tied to one record type, and any other number, negative ones included, falls to the
 * BinderHandle branch in both methods.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Selects the record kind for both createFromParcel and newArray. It is final and set only in
     * the constructor, so one instance always produces one kind; for example, an instance built
     * with 25 reads LatLng objects and allocates LatLng arrays.
     */
    public final int type;

    /**
     * No range check happens here: a number such as 40 or -1 is accepted and later selects the
     * default BinderHandle branch.
     */
    public ParcelableCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one record starting at the parcel's current position. Within a branch, fields may
     * arrive in any order because each header picks its case on its own. A repeated id overwrites
     * the value read earlier, and an id that never appears leaves the local's starting value in
     * the result.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The branch is chosen from the instance field, not from anything in the parcel, so the
        // parcel must hold the kind this instance was built for. Reading with the wrong number
        // matches the same headers against another field table.
        switch (type) {
            case 0: {
                // The value returned by d0 is kept as the loop bound and passed to q after the
                // loop; every branch below repeats this bound, loop and q sequence.
                int end = SatelliteHelpers.d0(parcel);
                String first = null;
                String second = null;
                // The loop stops once the read position reaches the bound, so a record with no
                // fields skips the loop body and returns two nulls.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header as the field id,
                    // while the full header is still passed to the helpers. For example, a header
                    // of 0x00140002 selects case 2.
                    switch ((char) header) {
                        case 1:
                            first = SatelliteHelpers.k(parcel, header);
                            break;
                        case 2:
                            second = SatelliteHelpers.k(parcel, header);
                            break;
                        default:
                            // Ids this branch does not list, such as 3 here, go to V with their
                            // full header, and the loop then reads the next header instead of
                            // failing the switch.
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                // Called only after the loop exits, with the same bound computed before it.
                SatelliteHelpers.q(parcel, end);
                // Field 1 becomes the first constructor argument and field 2 the second; either is
                // null if its id never appeared.
                return new StringPairParcel(first, second);
            }
            // isV2 is held as an int, not a boolean, and stays 0 when id 2 is absent.
            case 1: {
                int end = SatelliteHelpers.d0(parcel);
                String sign = null;
                int isV2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            sign = SatelliteHelpers.k(parcel, header);
                            break;
                        case 2:
                            isV2 = SatelliteHelpers.P(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // sign from id 1 and isV2 from id 2 are passed in that order.
                return new StringIntParcel(sign, isV2);
            }
            // Sign-in account data with twelve ids, 1 through 12. The integer code and
            // expirationTime default to 0, and every string, the Uri and the scope list default to
            // null when missing.
            case 2: {
                int end = SatelliteHelpers.d0(parcel);
                int code = 0;
                String id = null;
                String idToken = null;
                String email = null;
                String name = null;
                Uri photoUrl = null;
                String version = null;
                long expirationTime = 0L;
                String givenName = null;
                ArrayList grantedScopes = null;
                String familyName = null;
                String serverAuthCode = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            code = SatelliteHelpers.P(parcel, header);
                            break;
                        case 2:
                            id = SatelliteHelpers.k(parcel, header);
                            break;
                        case 3:
                            idToken = SatelliteHelpers.k(parcel, header);
                            break;
                        case 4:
                            email = SatelliteHelpers.k(parcel, header);
                            break;
                        case 5:
                            name = SatelliteHelpers.k(parcel, header);
                            break;
                        case 6:
                            // The result of j is cast to Uri to match the Uri.CREATOR passed with
                            // it, so the creator and the cast must change together.
                            photoUrl = (Uri) SatelliteHelpers.j(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            version = SatelliteHelpers.k(parcel, header);
                            break;
                        case 8:
                            expirationTime = SatelliteHelpers.Q(parcel, header);
                            break;
                        case 9:
                            givenName = SatelliteHelpers.k(parcel, header);
                            break;
                        case 10:
                            // Id 10 goes to o with Scope.CREATOR and is kept in an untyped
                            // ArrayList, which stays null rather than empty when the id is absent.
                            grantedScopes = SatelliteHelpers.o(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            familyName = SatelliteHelpers.k(parcel, header);
                            break;
                        case 12:
                            serverAuthCode = SatelliteHelpers.k(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // Arguments follow id order 1 through 12, so any reordering of the constructor
                // must be matched here. For instance, familyName, id 11, sits between
                // grantedScopes and serverAuthCode.
                return new GoogleSignInAccount(code, id, idToken, email, name, photoUrl, version, expirationTime, givenName, grantedScopes, familyName, serverAuthCode);
            }
            // Inside this block the local String named type hides the instance field of the same
            // name. The outer switch has already been decided, so the shadowing only matters if
            // code added here needs the creator's kind.
            case 3: {
                int end = SatelliteHelpers.d0(parcel);
                int v2 = 0;
                String type = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            v2 = SatelliteHelpers.P(parcel, header);
                            break;
                        case 2:
                            type = SatelliteHelpers.k(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // The int from id 1 precedes the string from id 2, and a missing string stays
                // null.
                return new Scope(v2, type);
            }
            // Status data: ids 1 to 4 carry the status code, message, PendingIntent and
            // ResolutionResult, and a separate id 1000 carries the version.
            case 4: {
                int end = SatelliteHelpers.d0(parcel);
                int versionCode = 0;
                int statusCode = 0;
                String message = null;
                PendingIntent pendingIntent = null;
                ResolutionResult result = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            statusCode = SatelliteHelpers.P(parcel, header);
                            break;
                        case 2:
                            message = SatelliteHelpers.k(parcel, header);
                            break;
                        case 3:
                            pendingIntent = (PendingIntent) SatelliteHelpers.j(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 4:
                            result = (ResolutionResult) SatelliteHelpers.j(parcel, header, ResolutionResult.CREATOR);
                            break;
                        // 1000 fits in the 16-bit id, so the char cast still matches it exactly; a
                        // header whose low 16 bits equal 1000 selects this case.
                        case 1000:
                            versionCode = SatelliteHelpers.P(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // versionCode, read from the highest id 1000, is passed first, and it stays 0 when
                // that field is missing.
                return new Status(versionCode, statusCode, message, pendingIntent, result);
            }
            // Holds a version int plus an ArrayList read through o with InvocationRecord.CREATOR;
            // the list stays null, not empty, when id 2 is absent.
            case 5: {
                int end = SatelliteHelpers.d0(parcel);
                int version = 0;
                ArrayList records = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = SatelliteHelpers.P(parcel, header);
                            break;
                        case 2:
                            records = SatelliteHelpers.o(parcel, header, InvocationRecord.CREATOR);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new InvocationBatch(version, records);
            }
            // Nine ids map to nine constructor arguments in the same order: ints for the codes and
            // ids, longs for the two times, and strings for the module and entry point.
            case 6: {
                int end = SatelliteHelpers.d0(parcel);
                int key = 0;
                int resultCode = 0;
                int statusCode = 0;
                long startTime = 0L;
                long endTime = 0L;
                String moduleId = null;
                String entryPoint = null;
                int serviceId = 0;
                // latency is the only field here that does not default to zero; a record without
                // id 9 gets -1.
                int latency = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            key = SatelliteHelpers.P(parcel, header);
                            break;
                        case 2:
                            resultCode = SatelliteHelpers.P(parcel, header);
                            break;
                        case 3:
                            statusCode = SatelliteHelpers.P(parcel, header);
                            break;
                        case 4:
                            startTime = SatelliteHelpers.Q(parcel, header);
                            break;
                        case 5:
                            endTime = SatelliteHelpers.Q(parcel, header);
                            break;
                        case 6:
                            moduleId = SatelliteHelpers.k(parcel, header);
                            break;
                        case 7:
                            entryPoint = SatelliteHelpers.k(parcel, header);
                            break;
                        case 8:
                            serviceId = SatelliteHelpers.P(parcel, header);
                            break;
                        case 9:
                            latency = SatelliteHelpers.P(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new InvocationRecord(key, resultCode, statusCode, startTime, endTime, moduleId, entryPoint, serviceId, latency);
            }
            // Account and GoogleSignInAccount are each read through j with their own CREATOR and
            // cast, and index is a plain int that defaults to 0.
            case 7: {
                int end = SatelliteHelpers.d0(parcel);
                int version = 0;
                Account account = null;
                int index = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = SatelliteHelpers.P(parcel, header);
                            break;
                        case 2:
                            account = (Account) SatelliteHelpers.j(parcel, header, Account.CREATOR);
                            break;
                        case 3:
                            index = SatelliteHelpers.P(parcel, header);
                            break;
                        case 4:
                            signInAccount = (GoogleSignInAccount) SatelliteHelpers.j(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AccountRequest(version, account, index, signInAccount);
            }
            // Flags come from K as booleans and default to false. The binder from id 2 is passed
            // on as a raw IBinder and is not wrapped in an interface here.
            case 8: {
                int end = SatelliteHelpers.d0(parcel);
                int version = 0;
                IBinder binder = null;
                ResolutionResult result = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = SatelliteHelpers.P(parcel, header);
                            break;
                        case 2:
                            binder = SatelliteHelpers.O(parcel, header);
                            break;
                        case 3:
                            result = (ResolutionResult) SatelliteHelpers.j(parcel, header, ResolutionResult.CREATOR);
                            break;
                        case 4:
                            firstFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 5:
                            secondFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new AccountResponse(version, binder, result, firstFlag, secondFlag);
            }
            // Version, two booleans and two ints, all defaulting to zero or false; branch 11 reads
            // this same FlagConfig type as its nested field at id 1.
            case 9: {
                int end = SatelliteHelpers.d0(parcel);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int firstValue = 0;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = SatelliteHelpers.P(parcel, header);
                            break;
                        case 2:
                            firstFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 3:
                            secondFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 4:
                            firstValue = SatelliteHelpers.P(parcel, header);
                            break;
                        case 5:
                            secondValue = SatelliteHelpers.P(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // Constructor order is version, the two booleans, then the two ints, matching ids
                // 1 to 5.
                return new FlagConfig(version, firstFlag, secondFlag, firstValue, secondValue);
            }
            // features is an ApiFeature array read through n and cast, and config is an
            // ExtendedFlagConfig read through j; both stay null when absent.
            case 10: {
                int end = SatelliteHelpers.d0(parcel);
                Bundle bundle = null;
                ApiFeature[] features = null;
                int count = 0;
                ExtendedFlagConfig config = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The Bundle from f replaces the null start. With no id 1 the
                            // constructor gets null, unlike branch 12, which starts from a new
                            // Bundle.
                            bundle = SatelliteHelpers.f(parcel, header);
                            break;
                        case 2:
                            features = (ApiFeature[]) SatelliteHelpers.n(parcel, header, ApiFeature.CREATOR);
                            break;
                        case 3:
                            count = SatelliteHelpers.P(parcel, header);
                            break;
                        case 4:
                            config = (ExtendedFlagConfig) SatelliteHelpers.j(parcel, header, ExtendedFlagConfig.CREATOR);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // Constructor order matches ids 1 to 4.
                return new ConnectionDetails(bundle, features, count, config);
            }
            // The arrays at ids 4 and 6 are read directly with Parcel.createIntArray instead of
            // through a helper, which is why each of those cases computes its own size and saved
            // position.
            case 11: {
                int end = SatelliteHelpers.d0(parcel);
                FlagConfig config = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int[] values = null;
                int count = 0;
                int[] otherValues = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            config = (FlagConfig) SatelliteHelpers.j(parcel, header, FlagConfig.CREATOR);
                            break;
                        case 2:
                            firstFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 3:
                            secondFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 4: {
                            // an empty field means no array; otherwise skip to the field's end after reading
                            int size = SatelliteHelpers.R(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                values = null;
                            } else {
                                values = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        case 5:
                            count = SatelliteHelpers.P(parcel, header);
                            break;
                        // Id 6 repeats the id 4 handling. A size of 0 leaves otherValues null, and
                        // for a size of, say, 24 the position is moved to the value saved before
                        // reading plus 24.
                        case 6: {
                            int size = SatelliteHelpers.R(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                otherValues = null;
                            } else {
                                otherValues = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // values and otherValues may each be null, either because the id was absent or
                // because its field had size 0, and the constructor receives the same null in both
                // situations.
                return new ExtendedFlagConfig(config, firstFlag, secondFlag, values, count, otherValues);
            }
            // Unlike most branches, several locals start non-null here. scopes begins as
            // ServiceRequest.NO_SCOPES, both feature arrays begin as NO_FEATURES, and extras
            // begins as a new Bundle, so the constructor receives those instead of null when ids
            // 6, 7, 10 or 11 are missing.
            case 12: {
                int end = SatelliteHelpers.d0(parcel);
                Scope[] scopes = ServiceRequest.NO_SCOPES;
                Bundle extras = new Bundle();
                ApiFeature[] defaultFeatures = ServiceRequest.NO_FEATURES;
                // features is given the same reference as defaultFeatures before any reading, so
                // it equals NO_FEATURES. A later read of id 10 changes only defaultFeatures, and
                // features keeps NO_FEATURES unless id 11 arrives.
                ApiFeature[] features = defaultFeatures;
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                boolean connectionless = false;
                int requestType = 0;
                boolean telemetry = false;
                String packageName = null;
                IBinder accountBinder = null;
                Account account = null;
                String tag = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = SatelliteHelpers.P(parcel, header);
                            break;
                        case 2:
                            serviceId = SatelliteHelpers.P(parcel, header);
                            break;
                        case 3:
                            clientVersion = SatelliteHelpers.P(parcel, header);
                            break;
                        case 4:
                            packageName = SatelliteHelpers.k(parcel, header);
                            break;
                        case 5:
                            accountBinder = SatelliteHelpers.O(parcel, header);
                            break;
                        case 6:
                            // A present id 6 replaces NO_SCOPES with the array returned by n, cast
                            // to Scope[].
                            scopes = (Scope[]) SatelliteHelpers.n(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            // A present id 7 replaces the fresh Bundle made above with whatever f
                            // returns.
                            extras = SatelliteHelpers.f(parcel, header);
                            break;
                        case 8:
                            account = (Account) SatelliteHelpers.j(parcel, header, Account.CREATOR);
                            break;
                        // There is no case 9, and writeRequestToParcel never writes id 9, so the
                        // gap is part of this record's layout. A header with id 9 would go to V.
                        case 10:
                            defaultFeatures = (ApiFeature[]) SatelliteHelpers.n(parcel, header, ApiFeature.CREATOR);
                            break;
                        case 11:
                            features = (ApiFeature[]) SatelliteHelpers.n(parcel, header, ApiFeature.CREATOR);
                            break;
                        case 12:
                            connectionless = SatelliteHelpers.K(parcel, header);
                            break;
                        case 13:
                            requestType = SatelliteHelpers.P(parcel, header);
                            break;
                        case 14:
                            telemetry = SatelliteHelpers.K(parcel, header);
                            break;
                        case 15:
                            tag = SatelliteHelpers.k(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // Arguments follow the order that writeRequestToParcel writes: ids 1 to 8, then 10
                // to 15.
                return new ServiceRequest(version, serviceId, clientVersion, packageName, accountBinder, scopes, extras, account, defaultFeatures, features, connectionless, requestType, telemetry, tag);
            }
            // ResolutionResult holds a version, status code, PendingIntent and message. Here the
            // PendingIntent uses id 3 and the message id 4, the reverse of the Status branch,
            // where the message is id 2 and the PendingIntent id 3.
            case 13: {
                int end = SatelliteHelpers.d0(parcel);
                int version = 0;
                int statusCode = 0;
                PendingIntent pendingIntent = null;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = SatelliteHelpers.P(parcel, header);
                            break;
                        case 2:
                            statusCode = SatelliteHelpers.P(parcel, header);
                            break;
                        case 3:
                            pendingIntent = (PendingIntent) SatelliteHelpers.j(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 4:
                            message = SatelliteHelpers.k(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new ResolutionResult(version, statusCode, pendingIntent, message);
            }
            // longVersion starts at -1, so an ApiFeature read without id 3 carries -1 there, while
            // version, from id 2, defaults to 0.
            case 14: {
                int end = SatelliteHelpers.d0(parcel);
                String name = null;
                int version = 0;
                long longVersion = -1L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = SatelliteHelpers.k(parcel, header);
                            break;
                        case 2:
                            version = SatelliteHelpers.P(parcel, header);
                            break;
                        case 3:
                            longVersion = SatelliteHelpers.Q(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new ApiFeature(name, version, longVersion);
            }
            // Six ids: a name, four booleans from K and one raw IBinder at id 4, passed to the
            // constructor in the same order.
            case 15: {
                int end = SatelliteHelpers.d0(parcel);
                String name = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                IBinder binder = null;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = SatelliteHelpers.k(parcel, header);
                            break;
                        case 2:
                            firstFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 3:
                            secondFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 4:
                            binder = SatelliteHelpers.O(parcel, header);
                            break;
                        case 5:
                            thirdFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 6:
                            fourthFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new BinderFlagsParcel(name, firstFlag, secondFlag, binder, thirdFlag, fourthFlag);
            }
            // The boolean from id 1 is held as an int, 1 for true and 0 for false, and turned back
            // into a boolean by the flag != 0 test at construction. A missing id 1 leaves 0, which
            // becomes false.
            case 16: {
                int end = SatelliteHelpers.d0(parcel);
                int flag = 0;
                String name = null;
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = SatelliteHelpers.K(parcel, header) ? 1 : 0;
                            break;
                        case 2:
                            name = SatelliteHelpers.k(parcel, header);
                            break;
                        case 3:
                            first = SatelliteHelpers.P(parcel, header);
                            break;
                        case 4:
                            second = SatelliteHelpers.P(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new FlaggedNameParcel(flag != 0, name, first, second);
            }
            // Uses the same int-held boolean approach as branch 16, but for id 3; id 4 is kept as
            // a plain boolean.
            case 17: {
                int end = SatelliteHelpers.d0(parcel);
                String name = null;
                IBinder binder = null;
                int flag = 0;
                boolean otherFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = SatelliteHelpers.k(parcel, header);
                            break;
                        case 2:
                            binder = SatelliteHelpers.O(parcel, header);
                            break;
                        case 3:
                            flag = SatelliteHelpers.K(parcel, header) ? 1 : 0;
                            break;
                        case 4:
                            otherFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new NamedBinderParcel(name, binder, flag != 0, otherFlag);
            }
            // Builds a ClientRecord that can itself contain a ClientRecord at id 7, read through j
            // with ClientRecord.CREATOR, so how deeply records nest depends on the parcel's
            // contents.
            case 18: {
                int end = SatelliteHelpers.d0(parcel);
                ImmutableValues defaults = ValueDefaults.EMPTY;
                // features starts as FeatureDefaults.EMPTY rather than null, so a record without
                // id 8 still receives that list; a present id 8 replaces it with the list o
                // returns.
                List features = FeatureDefaults.EMPTY;
                int version = 0;
                int code = 0;
                int number = 0;
                String first = null;
                String second = null;
                String third = null;
                ClientRecord parent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = SatelliteHelpers.P(parcel, header);
                            break;
                        case 2:
                            code = SatelliteHelpers.P(parcel, header);
                            break;
                        case 3:
                            first = SatelliteHelpers.k(parcel, header);
                            break;
                        case 4:
                            second = SatelliteHelpers.k(parcel, header);
                            break;
                        case 5:
                            number = SatelliteHelpers.P(parcel, header);
                            break;
                        case 6:
                            third = SatelliteHelpers.k(parcel, header);
                            break;
                        case 7:
                            parent = (ClientRecord) SatelliteHelpers.j(parcel, header, ClientRecord.CREATOR);
                            break;
                        case 8:
                            features = SatelliteHelpers.o(parcel, header, ApiFeature.CREATOR);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // Argument order differs from id order: third, from id 6, comes before number,
                // from id 5. Constructor parameters are matched here by position, not by id, so
                // this order is what keeps each value in the right slot.
                return new ClientRecord(version, code, first, second, third, number, features, parent);
            }
            // Five ids: a long, an int, a boolean, a string and a nested ClientRecord read through
            // j with ClientRecord.CREATOR.
            case 19: {
                int end = SatelliteHelpers.d0(parcel);
                // l starts at Long.MAX_VALUE, so a parcel without id 1 yields a TimedClientRequest
                // holding the largest long value rather than 0.
                long l = Long.MAX_VALUE;
                int number = 0;
                boolean flag = false;
                String name = null;
                ClientRecord client = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            l = SatelliteHelpers.Q(parcel, header);
                            break;
                        case 2:
                            number = SatelliteHelpers.P(parcel, header);
                            break;
                        case 3:
                            flag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 4:
                            name = SatelliteHelpers.k(parcel, header);
                            break;
                        case 5:
                            client = (ClientRecord) SatelliteHelpers.j(parcel, header, ClientRecord.CREATOR);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // Constructor arguments follow ids 1 to 5.
                return new TimedClientRequest(l, number, flag, name, client);
            }
            // This branch and every later one start their ids at 2, so a header with id 1 is not
            // matched and goes to V like any unknown id.
            case 20: {
                int end = SatelliteHelpers.d0(parcel);
                LatLng target = null;
                // zoom, tilt and bearing stay 0.0 if absent, and target stays null.
                float zoom = 0.0F;
                float tilt = 0.0F;
                float bearing = 0.0F;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            target = (LatLng) SatelliteHelpers.j(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            zoom = SatelliteHelpers.M(parcel, header);
                            break;
                        case 4:
                            tilt = SatelliteHelpers.M(parcel, header);
                            break;
                        case 5:
                            bearing = SatelliteHelpers.M(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // Id order 2 to 5 maps to target, zoom, tilt and bearing.
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            // The BinderHandle at id 6 is read through j with BinderHandle.CREATOR; it is the same
            // type the default branch builds.
            case 21: {
                int end = SatelliteHelpers.d0(parcel);
                float width = 0.0F;
                int firstColor = 0;
                int secondColor = 0;
                boolean flag = false;
                BinderHandle handle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            width = SatelliteHelpers.M(parcel, header);
                            break;
                        case 3:
                            firstColor = SatelliteHelpers.P(parcel, header);
                            break;
                        case 4:
                            secondColor = SatelliteHelpers.P(parcel, header);
                            break;
                        case 5:
                            flag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 6:
                            handle = (BinderHandle) SatelliteHelpers.j(parcel, header, BinderHandle.CREATOR);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // The float from id 2 starts at 0.0, both ints from ids 3 and 4 at 0, the boolean
                // from id 5 at false, and the handle at null.
                return new StrokeSpec(width, firstColor, secondColor, flag, handle);
            }
            // Pairs an optional StrokeSpec, null if id 2 is missing, with a double that defaults
            // to 0.0.
            case 22: {
                int end = SatelliteHelpers.d0(parcel);
                StrokeSpec style = null;
                double d = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            style = (StrokeSpec) SatelliteHelpers.j(parcel, header, StrokeSpec.CREATOR);
                            break;
                        case 3:
                            // No helper here returns the double. After r0 is called with the
                            // header and 8, the value is taken with Parcel.readDouble, which
                            // consumes eight bytes, matching the 8 passed.
                            SatelliteHelpers.r0(parcel, header, 8);
                            d = parcel.readDouble();
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new StrokeSpan(style, d);
            }
            // capType comes from id 2, the raw binder from id 3 and the optional width from id 4.
            case 23: {
                int end = SatelliteHelpers.d0(parcel);
                int capType = 0;
                IBinder binder = null;
                // width is a boxed Float so that an absent id 4 can reach LineCap as null,
                // distinct from a width of 0.
                Float width = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            capType = SatelliteHelpers.P(parcel, header);
                            break;
                        case 3:
                            binder = SatelliteHelpers.O(parcel, header);
                            break;
                        case 4:
                            width = SatelliteHelpers.N(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // The binder is wrapped only after q and only when present. A null binder yields a
                // null descriptor, and a non-null one goes through ObjectWrapperStub.asInterface
                // before being stored in a BinderDescriptor.
                BinderDescriptor descriptor = null;
                if (binder != null) {
                    ObjectWrapper wrapper = ObjectWrapperStub.asInterface(binder);
                    descriptor = new BinderDescriptor(wrapper);
                }
                return new LineCap(capType, descriptor, width);
            }
            // Reads two LatLng points, at ids 2 and 3, each through j with LatLng.CREATOR.
            case 24: {
                int end = SatelliteHelpers.d0(parcel);
                LatLng latLng = null;
                LatLng latLng2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            latLng = (LatLng) SatelliteHelpers.j(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            latLng2 = (LatLng) SatelliteHelpers.j(parcel, header, LatLng.CREATOR);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // The point from id 2 is the first constructor argument and the point from id 3
                // the second. If either id is absent, the constructor receives null in its place.
                LatLngBounds latLngBounds = new LatLngBounds(latLng, latLng2);
                return latLngBounds;
            }
            // Two doubles at ids 2 and 3, each read the same way as the double in branch 22, both
            // defaulting to 0.0.
            case 25: {
                int end = SatelliteHelpers.d0(parcel);
                double d = 0.0d;
                double d2 = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            SatelliteHelpers.r0(parcel, header, 8);
                            d = parcel.readDouble();
                            break;
                        case 3:
                            SatelliteHelpers.r0(parcel, header, 8);
                            d2 = parcel.readDouble();
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // d from id 2 is the first argument and d2 from id 3 the second, so a parcel with
                // neither id gives LatLng(0.0, 0.0).
                LatLng latLng3 = new LatLng(d, d2);
                return latLng3;
            }
            // The widest branch: 19 ids from 2 to 21 with 16 skipped. They hold one LatLng, three
            // strings, two raw binders, three booleans, eight floats and two ints.
            case 26: {
                int end = SatelliteHelpers.d0(parcel);
                LatLng position = null;
                String title = null;
                String snippet = null;
                IBinder iconBinder = null;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                float rotation = 0.0f;
                // Two floats have non-zero defaults: windowAnchorU starts at 0.5 and alpha, below,
                // at 1.0. A parcel lacking ids 12 or 14 still supplies those values, while every
                // other number starts at 0.
                float windowAnchorU = 0.5f;
                float windowAnchorV = 0.0f;
                float alpha = 1.0f;
                float zIndex = 0.0f;
                int firstValue = 0;
                IBinder otherBinder = null;
                int secondValue = 0;
                String extra = null;
                float lastFloat = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            position = (LatLng) SatelliteHelpers.j(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            title = SatelliteHelpers.k(parcel, header);
                            break;
                        case 4:
                            snippet = SatelliteHelpers.k(parcel, header);
                            break;
                        case 5:
                            iconBinder = SatelliteHelpers.O(parcel, header);
                            break;
                        case 6:
                            anchorU = SatelliteHelpers.M(parcel, header);
                            break;
                        case 7:
                            anchorV = SatelliteHelpers.M(parcel, header);
                            break;
                        case 8:
                            firstFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 9:
                            secondFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 10:
                            thirdFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 11:
                            rotation = SatelliteHelpers.M(parcel, header);
                            break;
                        case 12:
                            windowAnchorU = SatelliteHelpers.M(parcel, header);
                            break;
                        case 13:
                            windowAnchorV = SatelliteHelpers.M(parcel, header);
                            break;
                        case 14:
                            alpha = SatelliteHelpers.M(parcel, header);
                            break;
                        case 15:
                            zIndex = SatelliteHelpers.M(parcel, header);
                            break;
                        // There is no case 16, so a header with id 16 is handed to V, and the next
                        // id matched here is 17.
                        case 17:
                            firstValue = SatelliteHelpers.P(parcel, header);
                            break;
                        case 18:
                            otherBinder = SatelliteHelpers.O(parcel, header);
                            break;
                        case 19:
                            secondValue = SatelliteHelpers.P(parcel, header);
                            break;
                        case 20:
                            extra = SatelliteHelpers.k(parcel, header);
                            break;
                        case 21:
                            lastFloat = SatelliteHelpers.M(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // Arguments follow id order 2 through 21, with no entry for the unused id 16.
                MarkerSpec marker = new MarkerSpec(position, title, snippet, iconBinder, anchorU, anchorV, firstFlag, secondFlag, thirdFlag, rotation, windowAnchorU, windowAnchorV, alpha, zIndex, firstValue, otherBinder, secondValue, extra, lastFloat);
                return marker;
            }
            // An int type and an optional Float length; a missing id 3 leaves length null rather
            // than 0.
            case 27: {
                int end = SatelliteHelpers.d0(parcel);
                int patternType = 0;
                Float length = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            patternType = SatelliteHelpers.P(parcel, header);
                            break;
                        case 3:
                            length = SatelliteHelpers.N(parcel, header);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                PatternEntry entry = new PatternEntry(patternType, length);
                return entry;
            }
            // The three list fields, points, pattern and spans, are read through o with the
            // LatLng, PatternEntry and StrokeSpan creators and stay null when absent. Both caps
            // are LineCap values read through j.
            case 28: {
                int end = SatelliteHelpers.d0(parcel);
                ArrayList points = null;
                float width = 0.0f;
                int color = 0;
                float zIndex = 0.0f;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                LineCap startCap = null;
                LineCap endCap = null;
                int jointType = 0;
                ArrayList pattern = null;
                ArrayList spans = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            points = SatelliteHelpers.o(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            width = SatelliteHelpers.M(parcel, header);
                            break;
                        case 4:
                            color = SatelliteHelpers.P(parcel, header);
                            break;
                        case 5:
                            zIndex = SatelliteHelpers.M(parcel, header);
                            break;
                        case 6:
                            firstFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 7:
                            secondFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 8:
                            thirdFlag = SatelliteHelpers.K(parcel, header);
                            break;
                        case 9:
                            // The start and end caps use the same LineCap.CREATOR and differ only
                            // by id, 9 versus 10.
                            startCap = (LineCap) SatelliteHelpers.j(parcel, header, LineCap.CREATOR);
                            break;
                        case 10:
                            endCap = (LineCap) SatelliteHelpers.j(parcel, header, LineCap.CREATOR);
                            break;
                        case 11:
                            jointType = SatelliteHelpers.P(parcel, header);
                            break;
                        case 12:
                            pattern = SatelliteHelpers.o(parcel, header, PatternEntry.CREATOR);
                            break;
                        case 13:
                            spans = SatelliteHelpers.o(parcel, header, StrokeSpan.CREATOR);
                            break;
                        default:
                            SatelliteHelpers.V(parcel, header);
                            break;
                    }
                }
                SatelliteHelpers.q(parcel, end);
                // Argument order follows ids 2 through 13.
                PolylineSpec polyline = new PolylineSpec(points, width, color, zIndex, firstFlag, secondFlag, thirdFlag, startCap, endCap, jointType, pattern, spans);
                return polyline;
            }
            // Reached for every number outside 0 to 28. Only id 2 is read, as a raw IBinder, and a
            // parcel without it yields a BinderHandle holding null.
            default: {
                int end = SatelliteHelpers.d0(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // An if replaces the switch because only one id matters; every other id,
                    // including 1, goes to V.
                    if ((char) header != 2) {
                        SatelliteHelpers.V(parcel, header);
                    } else {
                        binder = SatelliteHelpers.O(parcel, header);
                    }
                }
                SatelliteHelpers.q(parcel, end);
                return new BinderHandle(binder);
            }
        }
    }

    /**
     * Allocates an array of the same kind that createFromParcel builds for this number, with every
     * slot null. The two switches must list the same type for each number, or arrays made here
     * would not accept the objects read there.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new StringPairParcel[size];
            case 1:
                return new StringIntParcel[size];
            case 2:
                return new GoogleSignInAccount[size];
            case 3:
                return new Scope[size];
            case 4:
                return new Status[size];
            case 5:
                return new InvocationBatch[size];
            case 6:
                return new InvocationRecord[size];
            case 7:
                return new AccountRequest[size];
            case 8:
                return new AccountResponse[size];
            case 9:
                return new FlagConfig[size];
            case 10:
                return new ConnectionDetails[size];
            case 11:
                return new ExtendedFlagConfig[size];
            case 12:
                return new ServiceRequest[size];
            case 13:
                return new ResolutionResult[size];
            case 14:
                return new ApiFeature[size];
            case 15:
                return new BinderFlagsParcel[size];
            case 16:
                return new FlaggedNameParcel[size];
            case 17:
                return new NamedBinderParcel[size];
            case 18:
                return new ClientRecord[size];
            case 19:
                return new TimedClientRequest[size];
            case 20:
                return new CameraPosition[size];
            case 21:
                return new StrokeSpec[size];
            case 22:
                return new StrokeSpan[size];
            case 23:
                return new LineCap[size];
            case 24:
                return new LatLngBounds[size];
            case 25:
                return new LatLng[size];
            case 26:
                return new MarkerSpec[size];
            case 27:
                return new PatternEntry[size];
            case 28:
                return new PolylineSpec[size];
            // Mirrors the default branch of createFromParcel, so out-of-range numbers allocate
            // BinderHandle arrays.
            default:
                return new BinderHandle[size];
        }
    }

    /**
     * Writes a ServiceRequest in the layout that branch 12 of createFromParcel reads: ids 1 to 8
     * and 10 to 15, with none at 9, each value taken straight from the request's fields. flags is
     * passed on only to the typed-array and Parcelable writes.
     */
    public static void writeRequestToParcel(ServiceRequest request, Parcel parcel, int flags) {
        // 20293 is the object header marker; the header's length is filled in at the end
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each id here must keep the meaning that branch 12 gives it. Because that reader matches
        // fields by id, changing the write order alone does not break reading, but changing an id
        // does.
        ParcelWriter.writeInt(parcel, 1, request.version);
        ParcelWriter.writeInt(parcel, 2, request.serviceId);
        ParcelWriter.writeInt(parcel, 3, request.clientVersion);
        ParcelWriter.writeString(parcel, 4, request.packageName);
        ParcelWriter.writeIBinder(parcel, 5, request.accountBinder);
        // scopes, defaultFeatures and features are written as typed arrays under ids 6, 10 and 11,
        // matching the three array reads in branch 12.
        ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags);
        ParcelWriter.writeBundle(parcel, 7, request.extras);
        ParcelWriter.writeParcelable(parcel, 8, request.account, flags);
        ParcelWriter.writeTypedArray(parcel, 10, request.defaultFeatures, flags);
        ParcelWriter.writeTypedArray(parcel, 11, request.features, flags);
        ParcelWriter.writeBoolean(parcel, 12, request.connectionless);
        ParcelWriter.writeInt(parcel, 13, request.requestType);
        ParcelWriter.writeBoolean(parcel, 14, request.telemetry);
        ParcelWriter.writeString(parcel, 15, request.tag);
        // Must come last and receive the start returned by beginObjectHeader, so the header covers
        // every field written above.
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

}
