/*
 * Kotlin no-argument function objects whose invoke either does nothing or builds a new
 * SatelliteState, depending on the kind fixed at construction. The static block makes one shared
 * instance per kind when the class loads, and each of those can be invoked any number of times.
 */
package app.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import state.SatelliteState;

/**
 * Shared instances: RELOAD and MANUAL (kinds 0 and 1), NEW_STATE, INSTANCE and KIND_4 (kinds 2 to 4).
 */
public final class StateSupplier extends Lambda implements Function0 {
    public static final StateSupplier RELOAD;
    public static final StateSupplier MANUAL;
    public static final StateSupplier NEW_STATE;
    public static final StateSupplier INSTANCE;
    public static final StateSupplier KIND_4;
    /**
     * Chooses what invoke returns. Any value outside 0 to 4 behaves like kinds 2 to 4.
     */
    public final int kind;

    public StateSupplier(final int kind) {
        super(0);
        this.kind = kind;
    }
    
    /**
     * Every branch builds a new object, so no two calls ever share a state.
     */
    public final SatelliteState createState() {
        switch (kind) {
            default: {
                return new SatelliteState();
            }
            case 3: {
                return new SatelliteState();
            }
            case 2: {
                return new SatelliteState();
            }
        }
    }
    
    @Override
    public final Object invoke() {
        Object result = Unit.INSTANCE;
        // Kinds 0 and 1 create no state and return Unit.INSTANCE; kind 2, 3, 4 and any other
        // kind return a fresh SatelliteState.
        switch (kind) {
            default: {
                return this.createState();
            }
            case 4: {
                return this.createState();
            }
            case 3: {
                return this.createState();
            }
            case 2: {
                result = this.createState();
                return result;
            }
            case 0:
            case 1:
                break;
        }
        return result;
    }
    
    static {
        RELOAD = new StateSupplier(0);
        MANUAL = new StateSupplier(1);
        NEW_STATE = new StateSupplier(2);
        INSTANCE = new StateSupplier(3);
        KIND_4 = new StateSupplier(4);
    }
}
