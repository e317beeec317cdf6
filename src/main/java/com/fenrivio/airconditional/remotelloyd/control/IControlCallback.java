/*
 * Methodless Binder interface whose binder IControl registers and unregisters.
 */
package com.fenrivio.airconditional.remotelloyd.control;

import android.os.IInterface;

public interface IControlCallback extends IInterface {
}
