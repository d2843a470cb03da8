/*
 * Holds typed references to the views of the activity_wildpaw_game layout so that callers can
 * reach each one through a field. Instances come only from the static inflate and bind methods,
 * which pass the layout resource id and a binding component to ViewDataBinding; the class is
 * abstract, so the data-binding library supplies the concrete object. The constructor receives
 * every view by position and stores each in the field of the same name, and these references never
 * change afterwards. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads that take one, so every path ends in either
 * inflateInternal or the library's bind.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Extends ViewDataBinding, which owns the root view returned by getRoot(). This subclass adds only
 * view fields and factory methods; it declares no binding variables and no setters.
 */
public abstract class ActivityWildpawGameBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name in ascending order, and the constructor's parameters and assignments
   * use the same order. Adding or removing a view means changing all three lists together, because
   * arguments are matched by position and not by name. Each Guideline is a ConstraintLayout
   * guideline, an invisible anchor that other views constrain to, so moving one shifts every view
   * tied to it.
   */
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  /**
   * A ConstraintLayout container, not a guideline, so it is one of the fields through which child
   * views can be added or removed at runtime.
   */
  @NonNull
  public final ConstraintLayout aiCardsLayout;

  @NonNull
  public final Guideline aiCardsLayoutBot;

  @NonNull
  public final Guideline aiCardsLayoutTop;

  @NonNull
  public final Guideline aiPetBotGuide;

  @NonNull
  public final Guideline aiPetTopGuide;

  /**
   * Typed as ImageButton, so click listeners and image changes go straight through this field; its
   * three guidelines follow it in the field list.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Guideline backButtonBottomGuideline;

  @NonNull
  public final Guideline backButtonLeftGuide;

  @NonNull
  public final Guideline backButtonTopGuideline;

  @NonNull
  public final Guideline backgroundLeftGuide;

  @NonNull
  public final Guideline backgroundRightGuide;

  /**
   * The two fields below, bannerBG and baseLayout, fall between the background and card-divider
   * guidelines only because of the name sort, not because of where they sit on screen.
   */
  @NonNull
  public final ImageView bannerBG;

  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final Guideline cardDividerLeft;

  @NonNull
  public final Guideline cardDividerRight;

  @NonNull
  public final Guideline cardPileBotGuide;

  @NonNull
  public final Guideline cardPileGuidelineBot;

  @NonNull
  public final Guideline cardPileGuidelineTop;

  @NonNull
  public final ConstraintLayout cardPileLayout;

  @NonNull
  public final Guideline cardPileTopGuide;

  /**
   * deckPosition and discardPosition are ImageViews, and each has a guideline on one side only: a
   * left guide for the deck and a right guide for the discard.
   */
  @NonNull
  public final ImageView deckPosition;

  @NonNull
  public final Guideline deckPositionLeftGuide;

  @NonNull
  public final ImageView discardPosition;

  @NonNull
  public final Guideline discardPositionRightGuide;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final Guideline gameLayoutBottomGuide;

  @NonNull
  public final Guideline gameLayoutTopGuide;

  /**
   * Two glow ImageViews share this pair of glow guidelines by name; glowViewTestCard and testCard
   * are separate ImageView fields.
   */
  @NonNull
  public final ImageView glowDeckImageView;

  @NonNull
  public final Guideline glowViewGuidelineBot;

  @NonNull
  public final Guideline glowViewGuidelineTop;

  @NonNull
  public final ImageView glowViewTestCard;

  /**
   * Second container meant for holding cards, next to aiCardsLayout; both are ConstraintLayouts,
   * so code that moves card views between them works with the same layout-parameter type.
   */
  @NonNull
  public final ConstraintLayout handCardContainer;

  @NonNull
  public final Guideline handCardGuidelineBot;

  @NonNull
  public final Guideline handCardGuidelineTop;

  /**
   * Held only as a plain View. Besides the three pet dummy views, it is the only field without a
   * specific widget type, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View include;

  @NonNull
  public final Guideline lowerPetTop;

  /**
   * opponentsTurnText and playerTurnText are separate fields, so showing whose turn it is means
   * updating both views or toggling between them, not changing one view's text.
   */
  @NonNull
  public final KATextView opponentsTurnText;

  /**
   * First of three per-pet blocks. pet1 and pet3 each hold 17 views with matching name suffixes,
   * while pet2 holds 22. Code that treats the three pets alike through shared helpers can rely
   * only on the suffixes that all three blocks have.
   */
  @NonNull
  public final ImageView pet1BettafishView;

  @NonNull
  public final ConstraintLayout pet1CardConstraintLayout;

  @NonNull
  public final KATextView pet1CardCountText;

  @NonNull
  public final Guideline pet1CardCountTextGuidelineBot;

  @NonNull
  public final Guideline pet1CardCountTextGuidelineLeft;

  @NonNull
  public final Guideline pet1CardCountTextGuidelineRight;

  @NonNull
  public final Guideline pet1CardCountTextGuidelineTop;

  @NonNull
  public final ImageView pet1CardImage;

  @NonNull
  public final Guideline pet1CardImageGuidelineBot;

  @NonNull
  public final Guideline pet1CardImageGuidelineTop;

  @NonNull
  public final ConstraintLayout pet1CardsLayout;

  /**
   * One of the three dummy views, each typed only as View, like include.
   */
  @NonNull
  public final View pet1DummyView;

  @NonNull
  public final ImageView pet1ImageView;

  @NonNull
  public final Guideline pet1LeftGuide;

  @NonNull
  public final KATextView pet1NameText;

  @NonNull
  public final Guideline pet1NameTextGuidelineTop;

  @NonNull
  public final Guideline pet1RightGuide;

  /**
   * pet2 adds pet2BettafishViewLeftGuide, pet2BettafishViewRightGuide, pet2BotGuide,
   * pet2CardsLayoutTopGuide and pet2TopGuide, which have no pet1 or pet3 counterpart.
   */
  @NonNull
  public final ImageView pet2BettafishView;

  @NonNull
  public final Guideline pet2BettafishViewLeftGuide;

  @NonNull
  public final Guideline pet2BettafishViewRightGuide;

  @NonNull
  public final Guideline pet2BotGuide;

  @NonNull
  public final ConstraintLayout pet2CardConstraintLayout;

  @NonNull
  public final KATextView pet2CardCountText;

  @NonNull
  public final Guideline pet2CardCountTextGuidelineBot;

  @NonNull
  public final Guideline pet2CardCountTextGuidelineLeft;

  @NonNull
  public final Guideline pet2CardCountTextGuidelineRight;

  @NonNull
  public final Guideline pet2CardCountTextGuidelineTop;

  @NonNull
  public final ImageView pet2CardImage;

  @NonNull
  public final Guideline pet2CardImageGuidelineBot;

  @NonNull
  public final Guideline pet2CardImageGuidelineTop;

  @NonNull
  public final ConstraintLayout pet2CardsLayout;

  @NonNull
  public final Guideline pet2CardsLayoutTopGuide;

  @NonNull
  public final View pet2DummyView;

  @NonNull
  public final ImageView pet2ImageView;

  @NonNull
  public final Guideline pet2LeftGuide;

  @NonNull
  public final KATextView pet2NameText;

  @NonNull
  public final Guideline pet2NameTextGuidelineTop;

  @NonNull
  public final Guideline pet2RightGuide;

  @NonNull
  public final Guideline pet2TopGuide;

  /**
   * Mirrors the pet1 block field for field, with the same 17 suffixes in the same order.
   */
  @NonNull
  public final ImageView pet3BettafishView;

  @NonNull
  public final ConstraintLayout pet3CardConstraintLayout;

  @NonNull
  public final KATextView pet3CardCountText;

  @NonNull
  public final Guideline pet3CardCountTextGuidelineBot;

  @NonNull
  public final Guideline pet3CardCountTextGuidelineLeft;

  @NonNull
  public final Guideline pet3CardCountTextGuidelineRight;

  @NonNull
  public final Guideline pet3CardCountTextGuidelineTop;

  @NonNull
  public final ImageView pet3CardImage;

  @NonNull
  public final Guideline pet3CardImageGuidelineBot;

  @NonNull
  public final Guideline pet3CardImageGuidelineTop;

  @NonNull
  public final ConstraintLayout pet3CardsLayout;

  @NonNull
  public final View pet3DummyView;

  @NonNull
  public final ImageView pet3ImageView;

  @NonNull
  public final Guideline pet3LeftGuide;

  @NonNull
  public final KATextView pet3NameText;

  @NonNull
  public final Guideline pet3NameTextGuidelineTop;

  @NonNull
  public final Guideline pet3RightGuide;

  /**
   * Player group, separate from the numbered pet blocks. It holds a frame and icon ImageView and a
   * name text view, with two sets of four guidelines, one prefixed playerPetGuideline and one
   * prefixed playerPetNameGuideline.
   */
  @NonNull
  public final ImageView playerPetFrame;

  @NonNull
  public final Guideline playerPetGuidelineBot;

  @NonNull
  public final Guideline playerPetGuidelineLeft;

  @NonNull
  public final Guideline playerPetGuidelineRight;

  @NonNull
  public final Guideline playerPetGuidelineTop;

  @NonNull
  public final ImageView playerPetIcon;

  @NonNull
  public final KATextView playerPetName;

  @NonNull
  public final Guideline playerPetNameGuidelineBot;

  @NonNull
  public final Guideline playerPetNameGuidelineLeft;

  @NonNull
  public final Guideline playerPetNameGuidelineRight;

  @NonNull
  public final Guideline playerPetNameGuidelineTop;

  /**
   * These two guides take only left and right positions, with no top or bottom pair, unlike most
   * guideline sets in this class.
   */
  @NonNull
  public final Guideline playerTurnLeftGuide;

  @NonNull
  public final Guideline playerTurnRightGuide;

  @NonNull
  public final KATextView playerTurnText;

  /**
   * The button is an ImageButton, which shows no text of its own. Its visible label is the
   * separate skipButtonText field, so changing the label means updating that view rather than the
   * button.
   */
  @NonNull
  public final ImageButton skipButton;

  @NonNull
  public final Guideline skipButtonBottomGuideline;

  @NonNull
  public final ConstraintLayout skipButtonLayout;

  @NonNull
  public final Guideline skipButtonLeftGuideline;

  @NonNull
  public final KATextView skipButtonText;

  @NonNull
  public final Guideline skipButtonTextLeftGuideline;

  @NonNull
  public final Guideline skipButtonTextRightGuideline;

  @NonNull
  public final Guideline skipButtonTopGuideline;

  /**
   * Table group: two ImageViews, tableBackgroundImageView and tableImage, plus six guidelines,
   * including a middle guide besides top, bottom, left and right.
   */
  @NonNull
  public final Guideline tableBackgroundGuidelineTop;

  @NonNull
  public final ImageView tableBackgroundImageView;

  @NonNull
  public final Guideline tableBotGuide;

  @NonNull
  public final Guideline tableGuidelineLeft;

  @NonNull
  public final Guideline tableGuidelineRight;

  @NonNull
  public final ImageView tableImage;

  @NonNull
  public final Guideline tableMiddleGuide;

  @NonNull
  public final Guideline tableTopGuide;

  @NonNull
  public final ImageView testCard;

  /**
   * Tutorial group of 18 fields, including two ConstraintLayouts, tutorialLayout and
   * tutorialBoxLayout. The fields cannot be reassigned, so showing or hiding the tutorial has to
   * go through the views' own state, such as visibility.
   */
  @NonNull
  public final Guideline tutorialBoxBot;

  @NonNull
  public final ConstraintLayout tutorialBoxLayout;

  @NonNull
  public final Guideline tutorialBoxLeft;

  @NonNull
  public final Guideline tutorialBoxRight;

  @NonNull
  public final Guideline tutorialBoxTop;

  @NonNull
  public final ImageView tutorialDialogBox;

  @NonNull
  public final ConstraintLayout tutorialLayout;

  @NonNull
  public final Guideline tutorialLayoutBot;

  @NonNull
  public final Guideline tutorialLayoutTop;

  @NonNull
  public final ImageView tutorialPetDummyImage;

  @NonNull
  public final ImageView tutorialPetImage;

  @NonNull
  public final Guideline tutorialPetLeft;

  @NonNull
  public final Guideline tutorialPetTop;

  @NonNull
  public final Guideline tutorialTextBot;

  @NonNull
  public final Guideline tutorialTextLeft;

  @NonNull
  public final Guideline tutorialTextRight;

  @NonNull
  public final Guideline tutorialTextTop;

  @NonNull
  public final KATextView tutorialTextView;

  @NonNull
  public final Guideline upperPetBot;

  /**
   * Last two fields in sort order; wildPawTopLayout is a ConstraintLayout like baseLayout and
   * gameLayout, so several fields expose container layouts at different levels.
   */
  @NonNull
  public final ImageView wildPawGameBackground;

  @NonNull
  public final ConstraintLayout wildPawTopLayout;

  /**
   * Takes the three ViewDataBinding arguments followed by the 147 views in field order. Most
   * parameters share the Guideline type, so swapping two Guideline arguments still compiles but
   * wires each field to the wrong guideline.
   */
  public ActivityWildpawGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
      ConstraintLayout aiCardsLayout, Guideline aiCardsLayoutBot, Guideline aiCardsLayoutTop,
      Guideline aiPetBotGuide, Guideline aiPetTopGuide, ImageButton backButton,
      Guideline backButtonBottomGuideline, Guideline backButtonLeftGuide,
      Guideline backButtonTopGuideline, Guideline backgroundLeftGuide,
      Guideline backgroundRightGuide, ImageView bannerBG, ConstraintLayout baseLayout,
      Guideline cardDividerLeft, Guideline cardDividerRight, Guideline cardPileBotGuide,
      Guideline cardPileGuidelineBot, Guideline cardPileGuidelineTop,
      ConstraintLayout cardPileLayout, Guideline cardPileTopGuide, ImageView deckPosition,
      Guideline deckPositionLeftGuide, ImageView discardPosition,
      Guideline discardPositionRightGuide, ConstraintLayout gameLayout,
      Guideline gameLayoutBottomGuide, Guideline gameLayoutTopGuide, ImageView glowDeckImageView,
      Guideline glowViewGuidelineBot, Guideline glowViewGuidelineTop, ImageView glowViewTestCard,
      ConstraintLayout handCardContainer, Guideline handCardGuidelineBot,
      Guideline handCardGuidelineTop, View include, Guideline lowerPetTop,
      KATextView opponentsTurnText, ImageView pet1BettafishView,
      ConstraintLayout pet1CardConstraintLayout, KATextView pet1CardCountText,
      Guideline pet1CardCountTextGuidelineBot, Guideline pet1CardCountTextGuidelineLeft,
      Guideline pet1CardCountTextGuidelineRight, Guideline pet1CardCountTextGuidelineTop,
      ImageView pet1CardImage, Guideline pet1CardImageGuidelineBot,
      Guideline pet1CardImageGuidelineTop, ConstraintLayout pet1CardsLayout, View pet1DummyView,
      ImageView pet1ImageView, Guideline pet1LeftGuide, KATextView pet1NameText,
      Guideline pet1NameTextGuidelineTop, Guideline pet1RightGuide,
      ImageView pet2BettafishView, Guideline pet2BettafishViewLeftGuide,
      Guideline pet2BettafishViewRightGuide, Guideline pet2BotGuide,
      ConstraintLayout pet2CardConstraintLayout, KATextView pet2CardCountText,
      Guideline pet2CardCountTextGuidelineBot, Guideline pet2CardCountTextGuidelineLeft,
      Guideline pet2CardCountTextGuidelineRight, Guideline pet2CardCountTextGuidelineTop,
      ImageView pet2CardImage, Guideline pet2CardImageGuidelineBot,
      Guideline pet2CardImageGuidelineTop, ConstraintLayout pet2CardsLayout,
      Guideline pet2CardsLayoutTopGuide, View pet2DummyView, ImageView pet2ImageView,
      Guideline pet2LeftGuide, KATextView pet2NameText, Guideline pet2NameTextGuidelineTop,
      Guideline pet2RightGuide, Guideline pet2TopGuide, ImageView pet3BettafishView,
      ConstraintLayout pet3CardConstraintLayout, KATextView pet3CardCountText,
      Guideline pet3CardCountTextGuidelineBot, Guideline pet3CardCountTextGuidelineLeft,
      Guideline pet3CardCountTextGuidelineRight, Guideline pet3CardCountTextGuidelineTop,
      ImageView pet3CardImage, Guideline pet3CardImageGuidelineBot,
      Guideline pet3CardImageGuidelineTop, ConstraintLayout pet3CardsLayout, View pet3DummyView,
      ImageView pet3ImageView, Guideline pet3LeftGuide, KATextView pet3NameText,
      Guideline pet3NameTextGuidelineTop, Guideline pet3RightGuide, ImageView playerPetFrame,
      Guideline playerPetGuidelineBot, Guideline playerPetGuidelineLeft,
      Guideline playerPetGuidelineRight, Guideline playerPetGuidelineTop,
      ImageView playerPetIcon, KATextView playerPetName, Guideline playerPetNameGuidelineBot,
      Guideline playerPetNameGuidelineLeft, Guideline playerPetNameGuidelineRight,
      Guideline playerPetNameGuidelineTop, Guideline playerTurnLeftGuide,
      Guideline playerTurnRightGuide, KATextView playerTurnText, ImageButton skipButton,
      Guideline skipButtonBottomGuideline, ConstraintLayout skipButtonLayout,
      Guideline skipButtonLeftGuideline, KATextView skipButtonText,
      Guideline skipButtonTextLeftGuideline, Guideline skipButtonTextRightGuideline,
      Guideline skipButtonTopGuideline, Guideline tableBackgroundGuidelineTop,
      ImageView tableBackgroundImageView, Guideline tableBotGuide, Guideline tableGuidelineLeft,
      Guideline tableGuidelineRight, ImageView tableImage, Guideline tableMiddleGuide,
      Guideline tableTopGuide, ImageView testCard, Guideline tutorialBoxBot,
      ConstraintLayout tutorialBoxLayout, Guideline tutorialBoxLeft, Guideline tutorialBoxRight,
      Guideline tutorialBoxTop, ImageView tutorialDialogBox, ConstraintLayout tutorialLayout,
      Guideline tutorialLayoutBot, Guideline tutorialLayoutTop, ImageView tutorialPetDummyImage,
      ImageView tutorialPetImage, Guideline tutorialPetLeft, Guideline tutorialPetTop,
      Guideline tutorialTextBot, Guideline tutorialTextLeft, Guideline tutorialTextRight,
      Guideline tutorialTextTop, KATextView tutorialTextView, Guideline upperPetBot,
      ImageView wildPawGameBackground, ConstraintLayout wildPawTopLayout) {
    // _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding, which keeps
    // _root as the view getRoot() returns; Java requires this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain reference copies with no null checks, so the @NonNull promise on each field holds only
    // as far as the arguments passed in are non-null.
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.aiCardsLayout = aiCardsLayout;
    this.aiCardsLayoutBot = aiCardsLayoutBot;
    this.aiCardsLayoutTop = aiCardsLayoutTop;
    this.aiPetBotGuide = aiPetBotGuide;
    this.aiPetTopGuide = aiPetTopGuide;
    this.backButton = backButton;
    this.backButtonBottomGuideline = backButtonBottomGuideline;
    this.backButtonLeftGuide = backButtonLeftGuide;
    this.backButtonTopGuideline = backButtonTopGuideline;
    this.backgroundLeftGuide = backgroundLeftGuide;
    this.backgroundRightGuide = backgroundRightGuide;
    this.bannerBG = bannerBG;
    this.baseLayout = baseLayout;
    this.cardDividerLeft = cardDividerLeft;
    this.cardDividerRight = cardDividerRight;
    this.cardPileBotGuide = cardPileBotGuide;
    this.cardPileGuidelineBot = cardPileGuidelineBot;
    this.cardPileGuidelineTop = cardPileGuidelineTop;
    this.cardPileLayout = cardPileLayout;
    this.cardPileTopGuide = cardPileTopGuide;
    this.deckPosition = deckPosition;
    this.deckPositionLeftGuide = deckPositionLeftGuide;
    this.discardPosition = discardPosition;
    this.discardPositionRightGuide = discardPositionRightGuide;
    this.gameLayout = gameLayout;
    this.gameLayoutBottomGuide = gameLayoutBottomGuide;
    this.gameLayoutTopGuide = gameLayoutTopGuide;
    this.glowDeckImageView = glowDeckImageView;
    this.glowViewGuidelineBot = glowViewGuidelineBot;
    this.glowViewGuidelineTop = glowViewGuidelineTop;
    this.glowViewTestCard = glowViewTestCard;
    this.handCardContainer = handCardContainer;
    this.handCardGuidelineBot = handCardGuidelineBot;
    this.handCardGuidelineTop = handCardGuidelineTop;
    this.include = include;
    this.lowerPetTop = lowerPetTop;
    this.opponentsTurnText = opponentsTurnText;
    this.pet1BettafishView = pet1BettafishView;
    this.pet1CardConstraintLayout = pet1CardConstraintLayout;
    this.pet1CardCountText = pet1CardCountText;
    this.pet1CardCountTextGuidelineBot = pet1CardCountTextGuidelineBot;
    this.pet1CardCountTextGuidelineLeft = pet1CardCountTextGuidelineLeft;
    this.pet1CardCountTextGuidelineRight = pet1CardCountTextGuidelineRight;
    this.pet1CardCountTextGuidelineTop = pet1CardCountTextGuidelineTop;
    this.pet1CardImage = pet1CardImage;
    this.pet1CardImageGuidelineBot = pet1CardImageGuidelineBot;
    this.pet1CardImageGuidelineTop = pet1CardImageGuidelineTop;
    this.pet1CardsLayout = pet1CardsLayout;
    this.pet1DummyView = pet1DummyView;
    this.pet1ImageView = pet1ImageView;
    this.pet1LeftGuide = pet1LeftGuide;
    this.pet1NameText = pet1NameText;
    this.pet1NameTextGuidelineTop = pet1NameTextGuidelineTop;
    this.pet1RightGuide = pet1RightGuide;
    this.pet2BettafishView = pet2BettafishView;
    this.pet2BettafishViewLeftGuide = pet2BettafishViewLeftGuide;
    this.pet2BettafishViewRightGuide = pet2BettafishViewRightGuide;
    this.pet2BotGuide = pet2BotGuide;
    this.pet2CardConstraintLayout = pet2CardConstraintLayout;
    this.pet2CardCountText = pet2CardCountText;
    this.pet2CardCountTextGuidelineBot = pet2CardCountTextGuidelineBot;
    this.pet2CardCountTextGuidelineLeft = pet2CardCountTextGuidelineLeft;
    this.pet2CardCountTextGuidelineRight = pet2CardCountTextGuidelineRight;
    this.pet2CardCountTextGuidelineTop = pet2CardCountTextGuidelineTop;
    this.pet2CardImage = pet2CardImage;
    this.pet2CardImageGuidelineBot = pet2CardImageGuidelineBot;
    this.pet2CardImageGuidelineTop = pet2CardImageGuidelineTop;
    this.pet2CardsLayout = pet2CardsLayout;
    this.pet2CardsLayoutTopGuide = pet2CardsLayoutTopGuide;
    this.pet2DummyView = pet2DummyView;
    this.pet2ImageView = pet2ImageView;
    this.pet2LeftGuide = pet2LeftGuide;
    this.pet2NameText = pet2NameText;
    this.pet2NameTextGuidelineTop = pet2NameTextGuidelineTop;
    this.pet2RightGuide = pet2RightGuide;
    this.pet2TopGuide = pet2TopGuide;
    this.pet3BettafishView = pet3BettafishView;
    this.pet3CardConstraintLayout = pet3CardConstraintLayout;
    this.pet3CardCountText = pet3CardCountText;
    this.pet3CardCountTextGuidelineBot = pet3CardCountTextGuidelineBot;
    this.pet3CardCountTextGuidelineLeft = pet3CardCountTextGuidelineLeft;
    this.pet3CardCountTextGuidelineRight = pet3CardCountTextGuidelineRight;
    this.pet3CardCountTextGuidelineTop = pet3CardCountTextGuidelineTop;
    this.pet3CardImage = pet3CardImage;
    this.pet3CardImageGuidelineBot = pet3CardImageGuidelineBot;
    this.pet3CardImageGuidelineTop = pet3CardImageGuidelineTop;
    this.pet3CardsLayout = pet3CardsLayout;
    this.pet3DummyView = pet3DummyView;
    this.pet3ImageView = pet3ImageView;
    this.pet3LeftGuide = pet3LeftGuide;
    this.pet3NameText = pet3NameText;
    this.pet3NameTextGuidelineTop = pet3NameTextGuidelineTop;
    this.pet3RightGuide = pet3RightGuide;
    this.playerPetFrame = playerPetFrame;
    this.playerPetGuidelineBot = playerPetGuidelineBot;
    this.playerPetGuidelineLeft = playerPetGuidelineLeft;
    this.playerPetGuidelineRight = playerPetGuidelineRight;
    this.playerPetGuidelineTop = playerPetGuidelineTop;
    this.playerPetIcon = playerPetIcon;
    this.playerPetName = playerPetName;
    this.playerPetNameGuidelineBot = playerPetNameGuidelineBot;
    this.playerPetNameGuidelineLeft = playerPetNameGuidelineLeft;
    this.playerPetNameGuidelineRight = playerPetNameGuidelineRight;
    this.playerPetNameGuidelineTop = playerPetNameGuidelineTop;
    this.playerTurnLeftGuide = playerTurnLeftGuide;
    this.playerTurnRightGuide = playerTurnRightGuide;
    this.playerTurnText = playerTurnText;
    this.skipButton = skipButton;
    this.skipButtonBottomGuideline = skipButtonBottomGuideline;
    this.skipButtonLayout = skipButtonLayout;
    this.skipButtonLeftGuideline = skipButtonLeftGuideline;
    this.skipButtonText = skipButtonText;
    this.skipButtonTextLeftGuideline = skipButtonTextLeftGuideline;
    this.skipButtonTextRightGuideline = skipButtonTextRightGuideline;
    this.skipButtonTopGuideline = skipButtonTopGuideline;
    this.tableBackgroundGuidelineTop = tableBackgroundGuidelineTop;
    this.tableBackgroundImageView = tableBackgroundImageView;
    this.tableBotGuide = tableBotGuide;
    this.tableGuidelineLeft = tableGuidelineLeft;
    this.tableGuidelineRight = tableGuidelineRight;
    this.tableImage = tableImage;
    this.tableMiddleGuide = tableMiddleGuide;
    this.tableTopGuide = tableTopGuide;
    this.testCard = testCard;
    this.tutorialBoxBot = tutorialBoxBot;
    this.tutorialBoxLayout = tutorialBoxLayout;
    this.tutorialBoxLeft = tutorialBoxLeft;
    this.tutorialBoxRight = tutorialBoxRight;
    this.tutorialBoxTop = tutorialBoxTop;
    this.tutorialDialogBox = tutorialDialogBox;
    this.tutorialLayout = tutorialLayout;
    this.tutorialLayoutBot = tutorialLayoutBot;
    this.tutorialLayoutTop = tutorialLayoutTop;
    this.tutorialPetDummyImage = tutorialPetDummyImage;
    this.tutorialPetImage = tutorialPetImage;
    this.tutorialPetLeft = tutorialPetLeft;
    this.tutorialPetTop = tutorialPetTop;
    this.tutorialTextBot = tutorialTextBot;
    this.tutorialTextLeft = tutorialTextLeft;
    this.tutorialTextRight = tutorialTextRight;
    this.tutorialTextTop = tutorialTextTop;
    this.tutorialTextView = tutorialTextView;
    this.upperPetBot = upperPetBot;
    this.wildPawGameBackground = wildPawGameBackground;
    this.wildPawTopLayout = wildPawTopLayout;
  }

  /**
   * Inflates with no parent ViewGroup, so the returned root is detached and the caller must attach
   * it, for example by passing getRoot() to setContentView. Uses DataBindingUtil's default
   * component.
   */
  @NonNull
  public static ActivityWildpawGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater.inflate, attachToRoot true adds the inflated views to root, while false
   * uses root only for layout parameters. Forwards with the default component.
   */
  @NonNull
  public static ActivityWildpawGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_wildpaw_game into root as requested and returns the
   * binding the library builds for it, typed as this class. The component is passed through as
   * given, and the annotation allows null.
   */
  @NonNull
  @Deprecated
  public static ActivityWildpawGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWildpawGameBinding>inflateInternal(inflater, R.layout.activity_wildpaw_game, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument overload with root null and attachToRoot false; the
   * one-argument inflate ends here.
   */
  @NonNull
  @Deprecated
  public static ActivityWildpawGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWildpawGameBinding>inflateInternal(inflater, R.layout.activity_wildpaw_game, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one, using the default component.
   */
  public static ActivityWildpawGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWildpawGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with R.layout.activity_wildpaw_game as the layout id.
    // The cast assumes the view was inflated from that layout, so a view from another layout
    // cannot yield a usable binding of this type.
    return (ActivityWildpawGameBinding)bind(component, view, R.layout.activity_wildpaw_game);
  }
}
