package com.torvira.youe.ui.widgets;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/**
 * SAX reader of assets/province_data.xml
 * (&lt;root&gt;&lt;province name&gt;&lt;city name&gt;&lt;district name zipcode/&gt;) into the three
 * name levels of the address picker: provinces, their cities, and the cities' districts.
 */
public class AddressXmlParserHandler extends DefaultHandler {

    private final ArrayList<String> provinces = new ArrayList<>();
    private final ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();

    public ArrayList<String> getProvinceItemsName() {
        return provinces;
    }

    public ArrayList<ArrayList<String>> getCityItemsName() {
        return cities;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getDistinctItemsName() {
        return districts;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = attributes.getValue("name");
        switch (qName) {
            case "province":
                provinces.add(name);
                cities.add(new ArrayList<String>());
                districts.add(new ArrayList<ArrayList<String>>());
                break;
            case "city":
                cities.get(cities.size() - 1).add(name);
                districts.get(districts.size() - 1).add(new ArrayList<String>());
                break;
            case "district":
                ArrayList<ArrayList<String>> provinceDistricts = districts.get(districts.size() - 1);
                provinceDistricts.get(provinceDistricts.size() - 1).add(name);
                break;
            default:
                break;
        }
    }
}
