package com.brilanix.customer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The phone's contacts, as the contacts app hands a picked one back and the phone table answers
 * for its numbers: the people a test puts in with {@link #install}.
 */
public class TestPhoneBook extends ContentProvider {
    /**
     * Static so that the provider instance Robolectric creates reads the people that install put
     * in.
     */
    private static final List<Person> PEOPLE = new ArrayList<>();

    /** One contact: its id, name and numbers (as written in the phone book, spaces and all). */
    public static final class Person {
        final String id;
        final String name;
        final String[] numbers;

        Person(String id, String name, String[] numbers) {
            this.id = id;
            this.name = name;
            this.numbers = numbers;
        }
    }

    public static Person person(String id, String name, String... numbers) {
        return new Person(id, name, numbers);
    }

    /** The phone's contacts hold these people (and no others). */
    public static void install(Person... people) {
        // Clearing first makes install replace the people rather than add to them: install(a) then
        // install(b) leaves only b.
        PEOPLE.clear();
        PEOPLE.addAll(Arrays.asList(people));
        // Registers this provider under the contacts authority, so the app's contact queries reach
        // it.
        Robolectric.setupContentProvider(TestPhoneBook.class, ContactsContract.AUTHORITY);
    }

    /**
     * A contact's uri gives its row (id, name, whether it has numbers); the phone table gives the
     * numbers of the contact the selection names (CONTACT_ID=id, or CONTACT_ID=? with the id as
     * argument), a mobile typed as such and any other number as a home one.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Any uri that begins with the phone table's uri counts as a phone query. Every other uri
        // is read as a contact uri whose last segment is the id.
        boolean phones = uri.toString().startsWith(Phone.CONTENT_URI.toString());
        MatrixCursor cursor = new MatrixCursor(phones
                ? new String[] {Phone.NUMBER, Phone.TYPE}
                : new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER});
        for (Person p : PEOPLE) {
            // && binds tighter than ||, so the second form needs both the "=?" selection and
            // args[0] equal to this id.
            if (phones && ((Phone.CONTACT_ID + "=" + p.id).equals(selection)
                    || (Phone.CONTACT_ID + "=?").equals(selection) && p.id.equals(args[0]))) {
                for (String number : p.numbers) {
                    // Spaces are dropped before matching. "138 0005 0701" becomes 11 digits
                    // starting with 1, so it is typed as mobile; "0512 6666 8888" is typed as
                    // home.
                    boolean mobile = number.replace(" ", "").matches("1\\d{10}");
                    cursor.addRow(new Object[] {number, mobile ? Phone.TYPE_MOBILE : Phone.TYPE_HOME});
                }
            } else if (!phones && p.id.equals(uri.getLastPathSegment())) {
                // HAS_PHONE_NUMBER is 1 for a person with any number and 0 for a person with none.
                cursor.addRow(new Object[] {p.id, p.name, p.numbers.length > 0 ? 1 : 0});
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
