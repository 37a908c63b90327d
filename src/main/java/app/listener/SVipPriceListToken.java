/*
 * A Gson TypeToken that captures ArrayList<SVipPriceModel> for parsing; the constructor ignores
 * its PriceHandler argument.
 */
package app.listener;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.activity.OpenVipActivity;
import com.lordemex.pyzs.bean.SVipPriceModel;

import java.util.ArrayList;

public class SVipPriceListToken extends TypeToken<ArrayList<SVipPriceModel>> {
    public SVipPriceListToken(OpenVipActivity.PriceHandler p) {
        super();
    }
}
