package app.callbacks;

import common.UnitValue;

import functions.Supplier0;

import lambdas.LambdaBase;

import state.SatelliteState;

/**
 * Shared instances are exposed as KIND_0 to KIND_4.
 */
public final class StateSupplier extends LambdaBase implements Supplier0 {
    public static final StateSupplier KIND_0;
    public static final StateSupplier KIND_1;
    public static final StateSupplier KIND_2;
    public static final StateSupplier KIND_3;
    public static final StateSupplier KIND_4;
    public final int kind;

    public StateSupplier(final int kind) {
        super(0);
        this.kind = kind;
    }
    
    /**
     * Every kind gets a new SatelliteState, so callers never share one instance.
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
        Object obj = UnitValue.INSTANCE;
        // Kinds 0 and 1 create no state and return UnitValue.INSTANCE; kind 2, 3, 4 and any other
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
                obj = this.createState();
                return obj;
            }
            case 0:
            case 1:
                break;
        }
        return obj;
    }
    
    static {
        KIND_0 = new StateSupplier(0);
        KIND_1 = new StateSupplier(1);
        KIND_2 = new StateSupplier(2);
        KIND_3 = new StateSupplier(3);
        KIND_4 = new StateSupplier(4);
    }
}
