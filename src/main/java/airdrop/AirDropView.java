/*
 * The screen side of the presenter: it receives each successfully loaded level.
 */
package airdrop;

import com.app.model.protocol.AirDropListP;

import ui.BaseView;

public interface AirDropView extends BaseView {
    void showAirDropList(AirDropListP obj);
}
