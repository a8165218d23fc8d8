package com.garberia.babyscale.user;

final class FetchIpRunnable implements Runnable {
    final LoginActivity activity;

    FetchIpRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            // If fetching throws, the exception is printed and ipAddress keeps its earlier value.
            activity.ipAddress = com.garberia.util.helper.IpAddressFetcher.fetchIpAddress(this.activity.context);
            System.out.println((new StringBuilder()).append("currentIP:").append(activity.ipAddress).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
