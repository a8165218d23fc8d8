package com.garberia.babyscale;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.garberia.util.database.BabyDbHelper;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.Mother;
import com.garberia.util.growth.standard.FamilyDaoImpl;
import com.garberia.util.growth.standard.MotherDaoImpl;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.WebServiceStandIn;

/** Shared set-up for the tests: the stand-in server, a clean database and a logged-in user. */
public final class TestSupport {

	/** The stand-in server the app is pointed at, emptied of what earlier tests made. */
	public static WebServiceStandIn server() throws Exception {
		WebServiceStandIn server = WebServiceStandIn.shared();
		server.reset();
		return server;
	}

	/** Opens the app's database as the screens do and empties its user tables. */
	public static void clearDatabase() {
		Application app = RuntimeEnvironment.getApplication();
		new FamilyDaoImpl(app);
		BabyDbHelper.deleteAll("BS_Family");
		BabyDbHelper.deleteAll("BS_Body");
		BabyDbHelper.deleteAll("BS_Mother");
	}

	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("babyscale", Context.MODE_PRIVATE);
	}

	/** Stores the account as a login does. */
	public static void logIn(WebServiceStandIn.Account account) {
		prefs().edit().putString("clientKey", account.clientKey).putInt("memberId", account.id)
				.putString("userName", account.name).commit();
	}

	/** A member on the server and in BS_Family, as the family screens leave it. */
	public static Family addMember(WebServiceStandIn server, WebServiceStandIn.Account account, String name,
			int gender, String birthday, int height, float weight) throws Exception {
		Family family = new Family();
		family.setName(name);
		family.setGender(gender);
		family.setBirthday(birthday);
		family.setHeight(height);
		family.setWeight(weight);
		family.setAvatar("");
		family.setMemberId(account.id);
		family.setFamilyId(server.addFamily(account.id, new JSONObject().put("name", name).put("gender", gender)
				.put("birthday", birthday).put("height", height).put("weight", weight).toString()));
		new FamilyDaoImpl(RuntimeEnvironment.getApplication()).save(family);
		return family;
	}

	/** A post-natal mother: her member, her BS_Mother row and the motherId preference. */
	public static Family addMother(WebServiceStandIn server, WebServiceStandIn.Account account) throws Exception {
		Family mum = addMember(server, account, "妈妈", 0, "1990-05-01", 162, 55F);
		Mother mother = new Mother();
		mother.setFamilyId(mum.getFamilyId());
		mother.setPregnant(1);
		mother.setChildBirth("2026-01-01");
		new MotherDaoImpl(RuntimeEnvironment.getApplication()).save(mother);
		prefs().edit().putInt("motherId", mum.getFamilyId()).commit();
		return mum;
	}

	/** Points the app's endpoint at a loopback port where nothing listens, until closed. */
	public static AutoCloseable serviceDown() throws Exception {
		Field endpoint = Class.forName("com.garberia.util.net.WebServiceConfig").getDeclaredField("MEDIX_ENDPOINT");
		endpoint.setAccessible(true);
		Object url = endpoint.get(null);
		WebServiceStandIn stopped = WebServiceStandIn.start(0);
		stopped.stop();
		endpoint.set(null, stopped.url() + WebServiceStandIn.SERVICE_PATH);
		return () -> endpoint.set(null, url);
	}

	/** Runs the main looper until the condition holds; worker threads post their results to it. */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("condition not met within 10 s");
	}
}
