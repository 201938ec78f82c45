/*
 * Lists the countries of SplashActivity.servers and connects to the server at the tapped position.
 * On success it saves that server's country and flag URL and opens the connected screen, while
 * Back opens the exit screen.
 */
package com.norvovel.fastvpnproxy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norvovel.fastvpnproxy.R;
import com.norvovel.fastvpnproxy.model.Server;

import g.j_2;

import java.util.List;
import java.util.stream.Collectors;

import vpn.VpnTunnel;

public class MainActivity extends j_2 {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The list is copied once at creation, so servers added later appear only after the
        // activity is rebuilt; row positions match servers indexes.
        List<String> countries = SplashActivity.servers.stream().map(Server::getCountry).collect(Collectors.toList());
        ListView list = findViewById(R.id.server_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countries));
        list.setOnItemClickListener((parent, view, position, id) -> connect(SplashActivity.servers.get(position)));
    }

    private void connect(Server server) {
        // If VpnTunnel.connect returns false, nothing is saved and no screen opens.
        if (VpnTunnel.connect(this, server.getOvpn(), server.getOvpnUserName(), server.getOvpnUserPassword())) {
            // The connected screen shows this CountryName, as ScreensTest checks with the second
            // row.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("CountryName", server.getCountry())
                    .putString("CountryFlag", server.getFlagUrl())
                    .apply();
            startActivity(new Intent(this, VpnConnectSuccessActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes this activity itself.
        startActivity(new Intent(this, exit_screen.class));
    }
}
