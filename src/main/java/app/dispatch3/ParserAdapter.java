/*
 * Implements many callback interfaces in one class, with kind choosing the branch in several
 * methods while others ignore it. Its largest job is rebuilding FormatGroup, FormatGroupList and
 * ScheduleState objects from Android Bundles, where missing lists become empty ones instead of
 * errors. Its other methods cast their argument to the type the chosen branch needs and pass it to
 * static helpers, such as JSON validators and pk0 calls.
 */
package app.dispatch3;

import android.os.Bundle;
import android.view.View;

import bundles.BundleListHelper;

import collect.ArrayFixedList;
import collect.FixedCollection;
import collect.FixedList;
import collect.ListCursor;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.internal.parser.JsonTopologicalSorting;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import holders.ValueHolder;

import insets.InsetsListener;
import insets.InsetsSnapshot;

import java.util.ArrayList;
import java.util.List;

import media.SaveUserAgreementContinuation;
import media.SegmentApi;
import media.TrackFormat;

import schedule.ScheduleGroup;
import schedule.ScheduleState;

import services.XrayService;

import tracks.FormatGroup;
import tracks.FormatGroupList;
import tracks.TrackEntry;

import yads.iz;
import yads.jl1;
import yads.kb0;
import yads.nf2;
import yads.ng1;
import yads.nn0;
import yads.nq0;
import yads.pk0;
import yads.sk0;
import yads.sq0;
import yads.t73;
import yads.u21;
import yads.uc_2;
import yads.um1;
import yads.uv0;
import yads.v73;
import yads.w01;
import yads.w21;
import yads.wl1;
import yads.wq;
import yads.xl1;
import yads.xq;
import yads.xv;
import yads.xy0;
import yads.yr;
import yads.zc0;
import yads.zm1;

public final class ParserAdapter implements sk0, xy0, wq, InsetsListener, sq0, u21, wl1, ng1, nn0, yr, iz, XrayService,
        ValueValidator, ListValidator, SaveUserAgreementContinuation {
    public final int kind;

    @Override
    public nq0[] createExtractors() {
        // Ignores kind; every instance returns uv0.a().
        return uv0.a();
    }

    public ParserAdapter(int i) {
        this.kind = i;
    }

    @Override
    public void release() {
        // Ignores kind and instance state and delegates to a static method on sk0.
        sk0._lambda$static$0();
    }

    @Override
    public Object apply(Object obj) {
        // Kind 1 wraps the value in a new kb0. Every other kind reads ValueHolder.value and passes
        // it to FixedList.of.
        switch (this.kind) {
            case 1:
                return new kb0((xv) obj);
            default:
                return FixedList.of(((ValueHolder) obj).value);
        }
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        return uc_2.a(view, insets);
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        // Kinds 2, 4, 6 and 7 pick t73, um1, v73 and w01.b, and any other kind falls back to
        // zm1.a.
        switch (this.kind) {
            case 2:
                return t73.a(bundle);
            case 4:
                return um1.a(bundle);
            case 6:
                return v73.a(bundle);
            case 7:
                return w01.b(bundle);
            default:
                return zm1.a(bundle);
        }
    }

    @Override
    public int a(Object obj) {
        // The cast comes before the switch, so a non-jl1 argument fails whatever the kind.
        jl1 value = (jl1) obj;
        switch (this.kind) {
            // Only kind 9 uses xl1.a; every other kind uses xl1.b.
            case 9:
                return xl1.a(value);
            default:
                return xl1.b(value);
        }
    }

    @Override
    public boolean isValid(Object value) {
        // Kinds 20 to 22 use JsonFieldParser or JsonParsers checks, and any other kind uses
        // JsonTopologicalSorting.a. Every branch except kind 21 casts the value to String, so kind
        // 21 is the only one that accepts a non-string value.
        switch (this.kind) {
            case 20:
                return JsonFieldParser.a((String) value);
            case 21:
                return JsonParsers.d(value);
            case 22:
                return JsonParsers.a((String) value);
            default:
                return JsonTopologicalSorting.a((String) value);
        }
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        // Ignores kind and passes the five integers to w21.b in order.
        return w21.b(i, i2, i3, i4, i5);
    }

    @Override
    public SegmentApi fromBundle(Bundle bundle) {
        // Kind 26 builds a FormatGroup, kind 27 a FormatGroupList, and any other kind a
        // ScheduleState, each read from its own bundle keys.
        switch (this.kind) {
            case 26: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(FormatGroup.KEY_FORMATS);
                FixedCollection formats;
                // An absent formats list gives an empty collection, so the group is built with
                // zero formats rather than failing.
                if (parcelableArrayList == null) {
                    ListCursor cursor = FixedList.EMPTY_CURSOR;
                    formats = ArrayFixedList.EMPTY;
                } else {
                    formats = BundleListHelper.fromBundleList(TrackFormat.CREATOR, parcelableArrayList);
                }
                // getString returns the given default when the id key is absent, so a missing id
                // never reaches the constructor as null.
                String string = bundle.getString(FormatGroup.KEY_ID, "");
                return new FormatGroup(string, (TrackFormat[]) formats.toArray(new TrackFormat[0]));
            }
            case 27: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(FormatGroupList.KEY_GROUPS);
                // Without a groups list, the no-argument FormatGroupList constructor is used;
                // otherwise each bundled entry is decoded with FormatGroup.CREATOR.
                return parcelableArrayList == null ? new FormatGroupList() : new FormatGroupList((FormatGroup[]) BundleListHelper.fromBundleList(FormatGroup.CREATOR, parcelableArrayList).toArray(new FormatGroup[0]));
            }
            default: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(ScheduleState.KEY_GROUPS);
                ScheduleGroup[] groups;
                // Missing groups give a zero-length array, so the resulting ScheduleState has no
                // groups.
                if (parcelableArrayList == null) {
                    groups = new ScheduleGroup[0];
                } else {
                    groups = new ScheduleGroup[parcelableArrayList.size()];
                    // Each element is cast to Bundle and decoded into the matching slot; an
                    // element of another type throws ClassCastException.
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        groups[i] = (ScheduleGroup) ScheduleGroup.CREATOR.fromBundle((Bundle) parcelableArrayList.get(i));
                    }
                }
                // Position and count default to 0 when their keys are absent, while duration falls
                // back to its own nonzero default.
                return new ScheduleState(groups, bundle.getLong(ScheduleState.KEY_POSITION, 0L), bundle.getLong(ScheduleState.KEY_DURATION, -9223372036854775807L), bundle.getInt(ScheduleState.KEY_COUNT, 0));
            }
        }
    }

    @Override
    public boolean isValid(List list) {
        // Ignores kind and passes the whole list to JsonParsers.c.
        return JsonParsers.c(list);
    }

    @Override
    public void accept(Object obj) {
        // Kind 14 passes the pk0 to zc0.a with the constant 3, and kinds 15 to 17 call its b, a
        // and c methods directly.
        switch (this.kind) {
            case 14:
                zc0.a(3, (pk0) obj);
                return;
            case 15:
                ((pk0) obj).b();
                return;
            case 16:
                ((pk0) obj).a();
                return;
            case 17:
                ((pk0) obj).c();
                return;
            // Any other kind casts to TrackEntry and calls getClass on its value only for that
            // effect: a null value throws NullPointerException, and otherwise nothing happens.
            default:
                ((TrackEntry) obj).value.getClass();
                return;
        }
    }

    /**
     * Ignores kind; each value must be an nf2, and its onRenderedFirstFrame is called.
     */
    @Override
    public void invoke(Object obj) {
        ((nf2) obj).onRenderedFirstFrame();
    }
}
