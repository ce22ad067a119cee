// Stands in for the IM SDK's launch-parameter builder: collects one command's arguments into a Bundle.
package com.weltetia.common.deeplinkhelper.imhelper;

import android.os.Bundle;

public final class DDParameterBuilder {
    private final Bundle bundle = new Bundle();

    public static DDParameterBuilder generateWithPin() {
        return new DDParameterBuilder();
    }

    public DDParameterBuilder addFrom(String from) {
        bundle.putString("from", from);
        return this;
    }

    public DDParameterBuilder addEntry(String entry) {
        bundle.putString("entry", entry);
        return this;
    }

    public DDParameterBuilder addCustomeType(int customeType) {
        bundle.putInt("customeType", customeType);
        return this;
    }

    public DDParameterBuilder addBusiness(String business) {
        bundle.putString("business", business);
        return this;
    }

    public DDParameterBuilder addCategory(String category) {
        bundle.putString("category", category);
        return this;
    }

    public DDParameterBuilder addCommand(String command) {
        bundle.putString("command", command);
        return this;
    }

    public DDParameterBuilder addVenderID(String venderId) {
        bundle.putString("venderId", venderId);
        return this;
    }

    public DDParameterBuilder setUserShieldSwitch(int shieldSwitch) {
        bundle.putInt("shieldSwitch", shieldSwitch);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
