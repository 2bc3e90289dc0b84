/*
 * Turns bundled XML poem files into model lists. Four methods read a named file in which each
 * "node" element holds title, auth and desc children: loadPoems returns every entry, searchPoems
 * filters by substring, findPoemsByAuthor matches an exact author, and loadAuthors returns
 * distinct author names in document order. loadCatalogs instead reads the fixed catelog.xml and
 * maps the attributes of its "item" elements into PoemInfo. Each method catches parse and lookup
 * failures, prints the stack trace and returns whatever list it had built so far, possibly empty.
 */
package com.dramenex.android.app.gushi.parser;

import android.content.Context;

import com.dramenex.android.app.gushi.model.Poem;
import com.dramenex.android.app.gushi.model.PoemInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads bundled XML from the classpath under com/dramenex/android/app/gushi/data; every method
 * reparses the file on each call.
 */
public class PoemParser {

    Context context;

    public PoemParser(Context context) {
        this.context = context;
    }

    public List<Poem> loadPoems(String file) {

        List<Poem> poems=new ArrayList<Poem>();
        DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;
        Document doc;
        try {
            builder=factory.newDocumentBuilder();
            // The path is the data folder plus the given name, so "a.xml" resolves to
            // com/dramenex/android/app/gushi/data/a.xml. If the resource is absent,
            // getResourceAsStream yields null and parse throws IllegalArgumentException, which the
            // final catch handles.
            doc=builder.parse( super.getClass().getClassLoader().getResourceAsStream("com/dramenex/android/app/gushi/data"+"/"+file));
            NodeList nodes=doc.getElementsByTagName("node");
            // getElementsByTagName matches "node" at any depth in document order, so the list
            // follows the file's order.
            for(int i=0;i<nodes.getLength();i++){
                Element element=(Element)nodes.item(i);
                Poem poem=new Poem();
                // item(0) takes the first matching descendant. A node lacking title, auth or desc
                // gives null, and getTextContent then throws; this ends the loop and returns only
                // the poems read before it.
                String title=element.getElementsByTagName("title").item(0).getTextContent();
                String author=element.getElementsByTagName("auth").item(0).getTextContent();
                String desc=element.getElementsByTagName("desc").item(0).getTextContent();
                poem.setTitle(title);
                poem.setAuthor(author);
                poem.setDesc(desc);
                poems.add(poem);
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never null; on failure the partly filled list comes back.
        return poems;
    }
    // type 0 searches titles, type 2 searches descriptions
    public List<Poem> searchPoems(String condition, int type, String file) {

        List<Poem> poems=new ArrayList<Poem>();
        DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;
        Document doc;
        try {
            builder=factory.newDocumentBuilder();
            doc=builder.parse( super.getClass().getClassLoader().getResourceAsStream("com/dramenex/android/app/gushi/data"+"/"+file));
            NodeList nodes=doc.getElementsByTagName("node");
            for(int i=0;i<nodes.getLength();i++){

                Element element=(Element)nodes.item(i);
                Poem poem=new Poem();
                String title=element.getElementsByTagName("title").item(0).getTextContent();
                String author=element.getElementsByTagName("auth").item(0).getTextContent();
                String desc=element.getElementsByTagName("desc").item(0).getTextContent();
                poem.setTitle(title);
                poem.setAuthor(author);
                poem.setDesc(desc);

                // indexOf is a case-sensitive substring test, and an empty condition matches every
                // entry. A type other than 0 or 2 adds nothing, so the result is empty. A null
                // condition throws on the first node and yields an empty list.
                if(type==0){
                    if(title.indexOf(condition)!=-1){
                        poems.add(poem);
                    }
                }else if(type==2){
                    if(desc.indexOf(condition)!=-1){
                        poems.add(poem);
                    }
                }

            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
        return poems;
    }

    public List<Poem> findPoemsByAuthor(String author, String file) {

        List<Poem> poems=new ArrayList<Poem>();
        DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;
        Document doc;
        try {

            builder=factory.newDocumentBuilder();
            doc=builder.parse( super.getClass().getClassLoader().getResourceAsStream("com/dramenex/android/app/gushi/data"+"/"+file));
            NodeList nodes=doc.getElementsByTagName("node");
            for(int i=0;i<nodes.getLength();i++){

                Element element=(Element)nodes.item(i);
                Poem poem=new Poem();
                String title=element.getElementsByTagName("title").item(0).getTextContent();
                String auth=element.getElementsByTagName("auth").item(0).getTextContent();
                String desc=element.getElementsByTagName("desc").item(0).getTextContent();
                poem.setTitle(title);
                poem.setAuthor(auth);
                poem.setDesc(desc);

                // The match is exact and case-sensitive; a null author throws on the first node,
                // so the result is empty.
                if(author.equals(auth)){
                    poems.add(poem);
                }
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
        return poems;
    }

    public List<String> loadAuthors(String file) {

        List<String> authors=new ArrayList<String>();
        DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;
        Document doc;

        try {
            builder=factory.newDocumentBuilder();
            doc=builder.parse( super.getClass().getClassLoader().getResourceAsStream("com/dramenex/android/app/gushi/data"+"/"+file));

            NodeList nodes=doc.getElementsByTagName("node");
            for(int i=0;i<nodes.getLength();i++){

                Element element=(Element)nodes.item(i);

                String author=element.getElementsByTagName("auth").item(0).getTextContent();

                // contains scans the list linearly, so removing duplicates costs quadratic time in
                // the number of distinct authors. The first occurrence of each author fixes its
                // position.
                if(!authors.contains(author)){
                    authors.add(author);
                }
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
        return authors;
    }

    public List<PoemInfo> loadCatalogs() {

        List<PoemInfo> catalogs=new ArrayList<PoemInfo>();
        DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;
        Document doc;
        try {
            builder=factory.newDocumentBuilder();
            // Unlike the other methods, this one takes no file argument; the catalog file name is
            // fixed.
            doc=builder.parse( super.getClass().getClassLoader().getResourceAsStream("com/dramenex/android/app/gushi/data/catelog.xml"));
            NodeList nodes=doc.getElementsByTagName("item");
            for(int i=0;i<nodes.getLength();i++){
                Element element=(Element)nodes.item(i);
                PoemInfo catalog=new PoemInfo();
                // name is stored through setContent, icon through setAuthor and file through
                // setTitle, so a catalog's file name comes back from getTitle. getAttribute
                // returns an empty string, not null, when an attribute is missing.
                String content=element.getAttribute("name");
                String author=element.getAttribute("icon");
                String title=element.getAttribute("file");
                catalog.setContent(content);
                catalog.setAuthor(author);
                catalog.setTitle(title);
                catalogs.add(catalog);
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return catalogs;

    }
}
